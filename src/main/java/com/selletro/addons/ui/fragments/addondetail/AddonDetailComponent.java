package com.selletro.addons.ui.fragments.addondetail;

/**
 * Injection entry point. DaggerAddonDetailComponent implements it and sets detailPresenter.
 */
public interface AddonDetailComponent {
    void inject(AddonDetailFragment fragment);
}
