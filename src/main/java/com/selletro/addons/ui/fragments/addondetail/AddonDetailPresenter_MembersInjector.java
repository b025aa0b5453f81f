/*
 * Completes an addon detail presenter after construction by handing it to the base presenter's
 * injector. A null instance throws NullPointerException before any injection.
 */
package com.selletro.addons.ui.fragments.addondetail;

import dagger.MembersInjector;
import com.selletro.addons.base.BasePresenter_MembersInjector;

public final class AddonDetailPresenter_MembersInjector
    implements MembersInjector<AddonDetailPresenter> {
  @Override
  public void injectMembers(AddonDetailPresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BasePresenter_MembersInjector.injectPresenter(instance);
  }

  public static MembersInjector<AddonDetailPresenter> create() {
    return new AddonDetailPresenter_MembersInjector();
  }
}
