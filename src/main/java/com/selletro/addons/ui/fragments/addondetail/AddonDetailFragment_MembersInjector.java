/*
 * Dagger members injector for AddonDetailFragment. create wraps a provider of presenters, and
 * injectMembers assigns the provider's result straight to the fragment's field, so that field must
 * be visible within this package.
 */
package com.selletro.addons.ui.fragments.addondetail;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Fills AddonDetailFragment.detailPresenter with a new presenter on each inject call.
 */
public final class AddonDetailFragment_MembersInjector implements MembersInjector<AddonDetailFragment> {
  private final Provider<AddonDetailPresenter> presenterProvider;

  public AddonDetailFragment_MembersInjector(Provider<AddonDetailPresenter> presenterProvider) {
    // Checked only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AddonDetailFragment> create(
      Provider<AddonDetailPresenter> presenterProvider) {
    return new AddonDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AddonDetailFragment instance) {
    // A null fragment fails at once with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider alone decides whether each call receives a fresh presenter or a shared one.
    instance.detailPresenter = presenterProvider.get();
  }
}
