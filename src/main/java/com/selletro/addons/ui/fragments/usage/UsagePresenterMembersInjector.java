/*
 * Completes a new UsagePresenter by running the base presenter's member injection on it. It holds
 * no per-instance state, so one instance can serve every call.
 */
package com.selletro.addons.ui.fragments.usage;

import dagger.MembersInjector;

public final class UsagePresenterMembersInjector
    implements MembersInjector<com.selletro.addons.ui.fragments.usage.UsagePresenter>{

  public static MembersInjector<UsagePresenter> create() {
    return new UsagePresenterMembersInjector();
  }

  @Override
  public void injectMembers(com.selletro.addons.ui.fragments.usage.UsagePresenter instance) {
    // A null presenter is rejected before the call is passed on to the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    com.selletro.addons.base.BasePresenter_MembersInjector.injectPresenter(instance);
  }

}
