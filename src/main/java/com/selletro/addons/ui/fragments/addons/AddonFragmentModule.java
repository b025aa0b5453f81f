/*
 * Holds the list view passed in at construction and returns that same object from provideView.
 */
package com.selletro.addons.ui.fragments.addons;

public class AddonFragmentModule {
    private final AddonContract.AddonView view;

    public AddonFragmentModule(AddonContract.AddonView view) {
        this.view = view;
    }

    AddonContract.AddonView provideView() {
        return view;
    }
}
