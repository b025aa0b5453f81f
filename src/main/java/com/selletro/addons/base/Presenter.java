/*
 * Lifecycle hooks that the base activity and fragment call from their own callbacks.
 */
package com.selletro.addons.base;

public interface Presenter {
    void start();

    void resume();

    void stop();
}
