/*
 * Keeps the view given to the constructor and returns that same object from every provideView
 * call.
 */
package com.selletro.addons.ui.fragments.addondetail;

public class AddonDetailModule {
    private final AddonDetailContract.AddonDetailView view;

    public AddonDetailModule(AddonDetailContract.AddonDetailView view) {
        this.view = view;
    }

    AddonDetailContract.AddonDetailView provideView() {
        return view;
    }
}
