/*
 * Sets the presenter field of an addon list fragment from the provider passed to create. A null
 * fragment is rejected with NullPointerException before the provider is called.
 */
package com.selletro.addons.ui.fragments.addons;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills AddonFragment.addonPresenter. The factory does not cache, so each inject call gets a new
 * presenter.
 */
public final class AddonFragment_MembersInjector implements MembersInjector<AddonFragment> {
  private final Provider<AddonPresenter> presenterProvider;

  public AddonFragment_MembersInjector(Provider<AddonPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddonFragment> create(
      Provider<AddonPresenter> presenterProvider) {
    return new AddonFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddonFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment works because the field is package-private and this class shares its
    // package.
    instance.addonPresenter = presenterProvider.get();
  }
}
