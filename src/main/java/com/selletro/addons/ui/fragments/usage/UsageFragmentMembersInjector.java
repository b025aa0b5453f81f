/*
 * Sets the fragment's presenter field from a provider. The provider is called again on every
 * injectMembers call, so injecting the same fragment twice replaces its presenter.
 */
package com.selletro.addons.ui.fragments.usage;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UsageFragmentMembersInjector implements MembersInjector<UsageFragment> {
  private final Provider<com.selletro.addons.ui.fragments.usage.UsagePresenter>
      presenterProvider;

  public UsageFragmentMembersInjector(
      Provider<com.selletro.addons.ui.fragments.usage.UsagePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<UsageFragment> create(
      Provider<com.selletro.addons.ui.fragments.usage.UsagePresenter> presenterProvider) {
    return new UsageFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(UsageFragment instance) {
    // A null fragment is rejected with a NullPointerException before the provider is called, so no
    // presenter is created for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

}
