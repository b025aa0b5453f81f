/*
 * Sets a FavoritesFragment's favoritesPresenter field from the held provider.
 */
package com.selletro.addons.ui.fragments.favorites;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FavoritesFragmentMembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<FavoritesPresenter> presenterProvider;

  public FavoritesFragmentMembersInjector(Provider<FavoritesPresenter> presenterProvider) {
    // Only enforced when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FavoritesFragment> create(
      Provider<FavoritesPresenter> presenterProvider) {
    return new FavoritesFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, and the component's factory builds a new presenter each
    // time, so repeated injection swaps in a different instance.
    instance.favoritesPresenter = presenterProvider.get();
  }

}
