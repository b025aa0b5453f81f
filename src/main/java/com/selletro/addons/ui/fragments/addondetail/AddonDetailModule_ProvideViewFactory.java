/*
 * Adapts the module to a Dagger Factory: each get call delegates to provideView again, and create
 * builds a factory around a given module.
 */
package com.selletro.addons.ui.fragments.addondetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes AddonDetailModule.provideView to the component.
 */
public final class AddonDetailModule_ProvideViewFactory
    implements Factory<AddonDetailContract.AddonDetailView> {
  private final AddonDetailModule module;

  public AddonDetailModule_ProvideViewFactory(AddonDetailModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public AddonDetailContract.AddonDetailView get() {
    // If provideView returns null, as it would for a module built with a null view, this throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AddonDetailContract.AddonDetailView> create(AddonDetailModule module) {
    return new AddonDetailModule_ProvideViewFactory(module);
  }
}
