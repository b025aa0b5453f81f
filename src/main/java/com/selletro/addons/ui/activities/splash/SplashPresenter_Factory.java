/*
 * Builds SplashPresenter instances on demand from three providers: the addon manager, the view,
 * and a members injector applied after construction.
 */
package com.selletro.addons.ui.activities.splash;

import com.selletro.addons.manager.AddonManagerImpl;

public final class SplashPresenter_Factory implements dagger.internal.Factory<SplashPresenter> {  
  /**
   * Applied to each presenter after its constructor returns.
   */
  private final dagger.MembersInjector<SplashPresenter> presenterMembersInjector;
  private final javax.inject.Provider<AddonManagerImpl> dataManagerProvider;
  private final javax.inject.Provider<SplashContract.ViewContract> viewProvider;

  public SplashPresenter_Factory(
      dagger.MembersInjector<SplashPresenter> presenterMembersInjector, 
      javax.inject.Provider<AddonManagerImpl> dataManagerProvider, 
      javax.inject.Provider<SplashContract.ViewContract> viewProvider) {  
    // These checks run only when assertions are enabled; otherwise a null provider fails later, at
    // the first get.
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public SplashPresenter get() {  
    return newPresenter();
  }
  
  /**
   * Each call fetches the manager and view again and constructs a new presenter, with no caching.
   * It then passes the presenter through the members injector and returns the injected instance,
   * so every inject in DaggerSplashComponent gets its own presenter.
   */
  public SplashPresenter newPresenter() {  
    return 
        dagger.internal.MembersInjectors.injectMembers(
            presenterMembersInjector, 
            new SplashPresenter(
                dataManagerProvider.get(), 
                viewProvider.get()));
  }

  public static dagger.internal.Factory<SplashPresenter> create(
      dagger.MembersInjector<SplashPresenter> presenterMembersInjector, 
      javax.inject.Provider<AddonManagerImpl> dataManagerProvider, 
      javax.inject.Provider<SplashContract.ViewContract> viewProvider) {  
    return new SplashPresenter_Factory(
    		presenterMembersInjector, 
        dataManagerProvider, viewProvider);
  }
}
