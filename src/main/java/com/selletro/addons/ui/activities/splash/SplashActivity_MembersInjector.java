/*
 * Sets a SplashActivity's presenter field from a provider; DaggerSplashComponent builds one from
 * its presenter factory.
 */
package com.selletro.addons.ui.activities.splash;

public final class SplashActivity_MembersInjector implements dagger.MembersInjector<SplashActivity> {  
  private final javax.inject.Provider<SplashPresenter> presenterProvider;

  public SplashActivity_MembersInjector(javax.inject.Provider<SplashPresenter> presenterProvider) {  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static dagger.MembersInjector<SplashActivity> create(javax.inject.Provider<SplashPresenter> presenterProvider) {  
    return new SplashActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {  
  if (instance == null) {
    throw new NullPointerException("Cannot inject members into a null reference");
  }
    // Writes the package-private field directly, so SplashActivity must stay in this package. With
    // DaggerSplashComponent's factory, each call builds a new presenter.
    instance.presenter = presenterProvider.get();
  }

}
