package com.selletro.addons.ui.activities.main;

import com.selletro.addons.manager.AddonManagerImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> presenterMembersInjector;

  private final Provider<AddonManagerImpl> billingRepositoryProvider;

  private final Provider<MainContract.View2> viewProvider;

  @Override
  public MainPresenter get() {
    return newPresenter();
  }

  public MainPresenterFactory(
      MembersInjector<MainPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> billingRepositoryProvider,
      Provider<MainContract.View2> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert billingRepositoryProvider != null;
    this.billingRepositoryProvider = billingRepositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public MainPresenter newPresenter() {
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MainPresenter(billingRepositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> billingRepositoryProvider,
      Provider<MainContract.View2> viewProvider) {
    return new MainPresenterFactory(presenterMembersInjector, billingRepositoryProvider, viewProvider);
  }
}
