/*
 * Builds a new AppsPresenter on every get from the manager and view providers, then runs the
 * presenter members injector on it before returning it. create is the static entry the component
 * uses to wire in the three dependencies.
 */
package com.selletro.addons.ui.fragments.apps;

import com.selletro.addons.manager.AddonManagerImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AppsPresenterFactory implements Factory<AppsPresenter> {
  private final MembersInjector<AppsPresenter> presenterMembersInjector;

  private final Provider<AddonManagerImpl> repositoryProvider;

  private final Provider<AppsContract.View2> viewProvider;

  public AppsPresenterFactory(
      MembersInjector<AppsPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> repositoryProvider,
      Provider<AppsContract.View2> viewProvider) {
    // These null checks run only when Java assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AppsPresenter get() {
    // Manager and view are fetched afresh on each call, in that order, and injectMembers returns
    // the same instance it was given.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new AppsPresenter(repositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<AppsPresenter> create(
      MembersInjector<AppsPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> repositoryProvider,
      Provider<AppsContract.View2> viewProvider) {
    return new AppsPresenterFactory(
        presenterMembersInjector, repositoryProvider, viewProvider);
  }
}
