/*
 * Declares the single entry point that fills a FavoritesFragment's injected fields.
 */
package com.selletro.addons.ui.fragments.favorites;

public interface FavoritesComponent {
    void inject(FavoritesFragment fragment);
}
