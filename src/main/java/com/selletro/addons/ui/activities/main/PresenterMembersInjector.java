/*
 * Completes a new MainPresenter by passing it to BasePresenter_MembersInjector.injectPresenter. A
 * null instance throws NullPointerException before that call, and create returns a new injector.
 */
package com.selletro.addons.ui.activities.main;

import com.selletro.addons.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<MainPresenter> {
  public static MembersInjector<MainPresenter> create() {
    return new PresenterMembersInjector();
  }

  @Override
  public void injectMembers(MainPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenter(instance);
  }
}
