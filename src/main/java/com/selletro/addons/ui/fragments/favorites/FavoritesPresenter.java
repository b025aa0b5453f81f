/*
 * Loads favorites from the manager when started and hands the list straight to the view.
 * removeFavorite passes an id to the manager and returns its answer unchanged. resume and stop do
 * nothing.
 */
package com.selletro.addons.ui.fragments.favorites;

import com.selletro.addons.base.BasePresenter;
import com.selletro.addons.manager.AddonManager;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.model.ContentItem;

import java.util.ArrayList;

public class FavoritesPresenter extends BasePresenter<FavoritesContract.View2> implements FavoritesContract.Presenter {

    public FavoritesPresenter(AddonManagerImpl model, FavoritesContract.View2 view) {
        super(model, view);
    }

    @Override
    public void start() {
        // The list is forwarded as received; whether the callback runs at once or later depends on
        // the manager.
        model.loadFavorites(new AddonManager.FavoritesCallback() {
            @Override
            public void onFavorites(ArrayList<ContentItem> list) {
                view.showFavorites(list);
            }
        });
    }

    @Override
    public void resume() {
    }

    @Override
    public void stop() {
    }

    @Override
    public boolean removeFavorite(int id) {
        // The id is the item's getPosition value, as sent by the fragment's long-press action.
        return model.removeFavorite(id);
    }
}
