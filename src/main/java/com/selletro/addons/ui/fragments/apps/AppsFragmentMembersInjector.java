/*
 * Fills an AppsFragment's appsPresenter field with whatever the held presenter provider returns.
 */
package com.selletro.addons.ui.fragments.apps;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsFragmentMembersInjector implements MembersInjector<AppsFragment> {
  private final Provider<AppsPresenter> presenterProvider;

  public AppsFragmentMembersInjector(Provider<AppsPresenter> presenterProvider) {
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AppsFragment> create(Provider<AppsPresenter> presenterProvider) {
    return new AppsFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AppsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is asked again on each call, and the factory the component supplies builds a
    // new presenter each time.
    instance.appsPresenter = presenterProvider.get();
  }

}
