/*
 * Builds a new UsagePresenter on each get call. It takes the model and the view from their
 * providers, passes them to the constructor and runs the members injector on the new instance
 * before returning it. The three collaborators are fixed at construction, and the asserts check
 * them only when assertions are enabled.
 */
package com.selletro.addons.ui.fragments.usage;

import com.selletro.addons.manager.AddonManagerImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UsagePresenterFactory
    implements Factory<com.selletro.addons.ui.fragments.usage.UsagePresenter> {
  private final MembersInjector<com.selletro.addons.ui.fragments.usage.UsagePresenter>
      presenterInjector;

  private final Provider<AddonManagerImpl> apiProvider;

  private final Provider<com.selletro.addons.ui.fragments.usage.UsageContract.View>
      viewProvider;

  public UsagePresenterFactory(
      MembersInjector<com.selletro.addons.ui.fragments.usage.UsagePresenter> presenterInjector,
      Provider<AddonManagerImpl> apiProvider,
      Provider<com.selletro.addons.ui.fragments.usage.UsageContract.View> viewProvider) {
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public com.selletro.addons.ui.fragments.usage.UsagePresenter get() {
    // The constructor arguments are fetched first, so a provider that throws on a null result
    // stops creation before members injection runs.
    return MembersInjectors.injectMembers(
        presenterInjector,
        new com.selletro.addons.ui.fragments.usage.UsagePresenter(
            apiProvider.get(), viewProvider.get()));
  }

  public static Factory<UsagePresenter> create(
          MembersInjector<UsagePresenter> presenterInjector,
          Provider<AddonManagerImpl> apiProvider,
          Provider<UsageContract.View> viewProvider) {
    return new UsagePresenterFactory(presenterInjector, apiProvider, viewProvider);
  }
}
