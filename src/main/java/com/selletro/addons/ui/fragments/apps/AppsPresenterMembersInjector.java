/*
 * Injects an AppsPresenter after construction: it rejects null and delegates to the base
 * presenter's injector.
 */
package com.selletro.addons.ui.fragments.apps;

import com.selletro.addons.base.BasePresenter_MembersInjector;

import dagger.MembersInjector;

public final class AppsPresenterMembersInjector implements MembersInjector<AppsPresenter> {
  public AppsPresenterMembersInjector() {
  }

  public static MembersInjector<AppsPresenter> create() {
    return new AppsPresenterMembersInjector();
  }

  @Override
  public void injectMembers(AppsPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Reached from AppsPresenterFactory.get on a presenter that has just been constructed.
      BasePresenter_MembersInjector.injectPresenter(instance);
  }

}
