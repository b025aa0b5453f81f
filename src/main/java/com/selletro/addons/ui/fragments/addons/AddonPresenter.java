/*
 * Loads the content items from the manager when started and hands the list to the view; resume and
 * stop do nothing.
 */
package com.selletro.addons.ui.fragments.addons;

import com.selletro.addons.base.BasePresenter;
import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.model.ContentItem;

import java.util.ArrayList;

public class AddonPresenter extends BasePresenter<AddonContract.AddonView> implements AddonContract.AddonPresenterContract {
    public AddonPresenter(AddonManagerImpl manager, AddonContract.AddonView view) {
        super(manager, view);
    }

    @Override
    public void start() {
        // The list arrives through a callback, so showAddons runs whenever the manager delivers
        // it, which may be after start returns.
        model.getContentItems(new AddonManager.FavoritesCallback() {
            @Override
            public void onFavorites(ArrayList<ContentItem> items) {
                view.showAddons(items);
            }
        });
    }

    @Override
    public void resume() {

    }

    @Override
    public void stop() {

    }
}
