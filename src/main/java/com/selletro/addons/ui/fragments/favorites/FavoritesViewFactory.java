/*
 * Hands out the favorites module's view and refuses null.
 */
package com.selletro.addons.ui.fragments.favorites;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FavoritesViewFactory implements Factory<FavoritesContract.View2> {
  private final FavoritesModule module;

  public FavoritesViewFactory(FavoritesModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public FavoritesContract.View2 get() {
    // If the module holds a null view, every get throws NullPointerException with this message, so
    // the failure shows up when a presenter is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FavoritesContract.View2> create(FavoritesModule module) {
    return new FavoritesViewFactory(module);
  }
}
