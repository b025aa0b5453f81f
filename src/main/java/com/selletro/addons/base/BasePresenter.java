/*
 * Holds a presenter's view and addon manager. attachToView hands this presenter to the view, which
 * then drives start, resume and stop.
 */
package com.selletro.addons.base;

import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;

public abstract class BasePresenter<V extends BaseView> implements Presenter {
    protected V view;
    protected AddonManager model;

    public BasePresenter(final AddonManagerImpl model, final V view) {
        this.view = view;
        this.model = model;
    }

    void attachToView() {
        view.setPresenter(this);
    }
}
