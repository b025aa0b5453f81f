package com.selletro.addons.ui.fragments.addons;

/**
 * Injection entry point. DaggerAddonFragmentComponent implements it and sets addonPresenter.
 */
public interface AddonFragmentComponent {
    void inject(AddonFragment fragment);
}
