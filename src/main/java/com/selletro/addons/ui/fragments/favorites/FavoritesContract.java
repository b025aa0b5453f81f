/*
 * Pairs a view that displays ContentItem favorites with a presenter that removes one by id and
 * reports whether it did.
 */
package com.selletro.addons.ui.fragments.favorites;

import com.selletro.addons.base.BaseView;
import com.selletro.addons.model.ContentItem;

import java.util.ArrayList;

public interface FavoritesContract {

    interface View2 extends BaseView<Presenter> {

        void showFavorites(ArrayList<ContentItem> favorites);

    }

    interface Presenter extends com.selletro.addons.base.Presenter {

        boolean removeFavorite(int id);

    }
}
