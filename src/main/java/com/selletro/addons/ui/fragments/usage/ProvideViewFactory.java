/*
 * Supplies the view held by a UsageModule as a Dagger Factory, and throws a NullPointerException
 * through Preconditions when that view is null.
 */
package com.selletro.addons.ui.fragments.usage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideViewFactory implements Factory<UsageContract.View> {
  private final UsageModule module;

  public ProvideViewFactory(UsageModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public UsageContract.View get() {
    // Asks the module again on each call, so the result is whatever view the module holds at that
    // moment.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<UsageContract.View> create(UsageModule module) {
    return new ProvideViewFactory(module);
  }
}
