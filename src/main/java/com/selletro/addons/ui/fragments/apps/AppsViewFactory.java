/*
 * Hands out the module's view and refuses null.
 */
package com.selletro.addons.ui.fragments.apps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppsViewFactory implements Factory<AppsContract.View2> {
  private final AppsModule module;

  public AppsViewFactory(AppsModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AppsContract.View2 get() {
    // If the module holds a null view, every get throws NullPointerException with this message, so
    // a missing view shows up as soon as a presenter is built.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AppsContract.View2> create(AppsModule module) {
    return new AppsViewFactory(module);
  }
}
