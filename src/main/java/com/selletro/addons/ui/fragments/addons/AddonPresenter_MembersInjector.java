/*
 * After construction, passes an addon list presenter to the base presenter's injector. A null
 * instance throws NullPointerException and nothing is injected.
 */
package com.selletro.addons.ui.fragments.addons;

import dagger.MembersInjector;
import com.selletro.addons.base.BasePresenter_MembersInjector;

public final class AddonPresenter_MembersInjector implements MembersInjector<AddonPresenter> {
  @Override
  public void injectMembers(AddonPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenter(instance);
  }

  public static MembersInjector<AddonPresenter> create() {
    return new AddonPresenter_MembersInjector();
  }
}
