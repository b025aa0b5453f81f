/*
 * Field-injection step for SplashPresenter that adds nothing of its own and hands the instance to
 * BasePresenter_MembersInjector.injectPresenter.
 */
package com.selletro.addons.ui.activities.splash;

import com.selletro.addons.base.BasePresenter_MembersInjector;

public final class SplashPresenter_MembersInjector implements dagger.MembersInjector<SplashPresenter> {  
  public SplashPresenter_MembersInjector() {
  }

  public static dagger.MembersInjector<SplashPresenter> create() {  
    return new SplashPresenter_MembersInjector();
  }

  @Override
  public void injectMembers(SplashPresenter instance) {
    // A null instance fails here with NullPointerException before the base injector is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenter(instance);
  }
}
