/*
 * Creates a MainPresenter on every get. It takes the model and view from their providers,
 * constructs the presenter, and runs the members injector on it before returning it. No instance
 * is cached, so two gets return two presenters. The constructor's assert checks run only when
 * assertions are enabled.
 */
package com.selletro.addons.ui.activities.main;

import com.selletro.addons.manager.AddonManagerImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MainPresenterFactory implements Factory<MainPresenter> {
  private final MembersInjector<MainPresenter> presenterMembersInjector;

  private final Provider<AddonManagerImpl> modelProvider;

  private final Provider<MainContract.View2> viewProvider;

  @Override
  public MainPresenter get() {
    return newPresenter();
  }

  public MainPresenterFactory(
      MembersInjector<MainPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> modelProvider,
      Provider<MainContract.View2> viewProvider) {
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  public MainPresenter newPresenter() {
    // MembersInjectors.injectMembers runs the injector on the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new MainPresenter(modelProvider.get(), viewProvider.get()));
  }

  public static Factory<MainPresenter> create(
      MembersInjector<MainPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> modelProvider,
      Provider<MainContract.View2> viewProvider) {
    return new MainPresenterFactory(presenterMembersInjector, modelProvider, viewProvider);
  }
}
