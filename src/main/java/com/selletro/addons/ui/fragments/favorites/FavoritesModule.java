/*
 * Holds the view passed in at construction and returns it to the view factory.
 */
package com.selletro.addons.ui.fragments.favorites;

public class FavoritesModule {

    private final FavoritesContract.View2 view;

    public FavoritesModule(FavoritesContract.View2 view) {
        this.view = view;
    }

    FavoritesContract.View2 provideView() {
        return view;
    }
}
