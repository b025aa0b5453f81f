/*
 * Injects a FavoritesPresenter after construction: it rejects null and delegates to the base
 * presenter's injector.
 */
package com.selletro.addons.ui.fragments.favorites;

import com.selletro.addons.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class FavoritesPresenterMembersInjector
    implements MembersInjector<FavoritesPresenter> {
  public FavoritesPresenterMembersInjector() {
  }

  public static MembersInjector<FavoritesPresenter> create() {
    return new FavoritesPresenterMembersInjector();
  }

  @Override
  public void injectMembers(FavoritesPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Reached from FavoritesPresenterFactory.get on a presenter that has just been constructed.
      BasePresenter_MembersInjector.injectPresenter(instance);
  }

}
