/*
 * Adapts SplashModule.provideView to a provider, returning the module's stored view on every get.
 */
package com.selletro.addons.ui.activities.splash;

public final class SplashModule_ProvideViewFactory implements dagger.internal.Factory<SplashContract.ViewContract> {  
  private final SplashModule module;

  public SplashModule_ProvideViewFactory(SplashModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public SplashContract.ViewContract get() {  
    return provideView();
  }
  
  public SplashContract.ViewContract provideView() {  
    // A module built with a null view passes construction but fails here with NullPointerException
    // at the first get.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<SplashContract.ViewContract> create(SplashModule module) {  
    return new SplashModule_ProvideViewFactory(module);
  }
}
