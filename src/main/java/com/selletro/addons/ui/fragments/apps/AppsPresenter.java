package com.selletro.addons.ui.fragments.apps;

import com.selletro.addons.base.BasePresenter;
import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.model.App;

import java.util.ArrayList;

public class AppsPresenter extends BasePresenter<AppsContract.View2> implements AppsContract.Presenter {

    public AppsPresenter(AddonManagerImpl model, AppsContract.View2 view) {
        super(model, view);
    }

    @Override
    public void start() {
        // With no view, nothing is requested from the manager. The callback forwards the list
        // unchanged, so showApps gets exactly what getMoreApps reports.
        if (view != null) {
            model.getMoreApps(new AddonManager.ListCallback() {
                @Override
                public void onList(ArrayList<App> list) {
                    view.showApps(list);
                }
            });
        }
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }
}
