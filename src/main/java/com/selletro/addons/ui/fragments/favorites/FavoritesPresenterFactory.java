/*
 * Builds a new FavoritesPresenter on every get, from the current manager and view, then runs the
 * members injector on it before returning it. create is what the component calls to wire in these
 * three providers.
 */
package com.selletro.addons.ui.fragments.favorites;

import com.selletro.addons.manager.AddonManagerImpl;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FavoritesPresenterFactory implements Factory<FavoritesPresenter> {
  private final MembersInjector<FavoritesPresenter> presenterMembersInjector;

  private final Provider<AddonManagerImpl> repositoryProvider;

  private final Provider<FavoritesContract.View2> viewProvider;

  public FavoritesPresenterFactory(
      MembersInjector<FavoritesPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> repositoryProvider,
      Provider<FavoritesContract.View2> viewProvider) {
    // These asserts run only when Java assertions are enabled.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public FavoritesPresenter get() {
    // The manager is fetched first and then the view; either one failing its null check stops the
    // presenter from being built.
    return MembersInjectors.injectMembers(
        presenterMembersInjector,
        new FavoritesPresenter(repositoryProvider.get(), viewProvider.get()));
  }

  public static Factory<FavoritesPresenter> create(
      MembersInjector<FavoritesPresenter> presenterMembersInjector,
      Provider<AddonManagerImpl> repositoryProvider,
      Provider<FavoritesContract.View2> viewProvider) {
    return new FavoritesPresenterFactory(
        presenterMembersInjector, repositoryProvider, viewProvider);
  }
}
