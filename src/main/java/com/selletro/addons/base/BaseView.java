/*
 * Lets a presenter register itself with the view it drives.
 */
package com.selletro.addons.base;

public interface BaseView<T extends Presenter> {
    void setPresenter(T presenter);
}
