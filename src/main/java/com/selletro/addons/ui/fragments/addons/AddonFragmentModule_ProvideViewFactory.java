/*
 * Supplies the list view by asking the module on every get call; DaggerAddonFragmentComponent uses
 * it as its view provider.
 */
package com.selletro.addons.ui.fragments.addons;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddonFragmentModule_ProvideViewFactory
    implements Factory<AddonContract.AddonView> {
  private final AddonFragmentModule module;

  public AddonFragmentModule_ProvideViewFactory(AddonFragmentModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddonContract.AddonView get() {
    // A null view from the module throws NullPointerException with this message instead of
    // reaching the presenter.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddonContract.AddonView> create(AddonFragmentModule module) {
    return new AddonFragmentModule_ProvideViewFactory(module);
  }
}
