/*
 * Pairs a splash view that can only be told to open another activity with a presenter that adds
 * nothing to Presenter.
 */
package com.selletro.addons.ui.activities.splash;

import com.selletro.addons.base.BaseView;
import com.selletro.addons.base.Presenter;

public interface SplashContract {

    interface ViewContract extends BaseView<PresenterContract> {

        void openActivity(Class<?> cls);

    }

    interface PresenterContract extends Presenter {}

}
