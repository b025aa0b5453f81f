/*
 * Creates an addon list presenter on each get call. It takes a fresh manager and view from the
 * providers and runs the members injector over the presenter before returning it.
 */
package com.selletro.addons.ui.fragments.addons;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.selletro.addons.manager.AddonManagerImpl;

public final class AddonPresenter_Factory implements Factory<AddonPresenter> {
  private final MembersInjector<AddonPresenter> membersInjector;

  private final Provider<AddonManagerImpl> managerProvider;

  private final Provider<AddonContract.AddonView> viewProvider;

  public AddonPresenter_Factory(
      MembersInjector<AddonPresenter> membersInjector,
      Provider<AddonManagerImpl> managerProvider,
      Provider<AddonContract.AddonView> viewProvider) {
    // These assertions guard the constructor only when enabled; without them a null provider
    // surfaces as an exception at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddonPresenter get() {
    // The injector runs on the finished object, so the presenter's constructor cannot rely on
    // injected members.
    return MembersInjectors.injectMembers(
        membersInjector, new AddonPresenter(managerProvider.get(), viewProvider.get()));
  }

  public static Factory<AddonPresenter> create(
      MembersInjector<AddonPresenter> membersInjector,
      Provider<AddonManagerImpl> managerProvider,
      Provider<AddonContract.AddonView> viewProvider) {
    return new AddonPresenter_Factory(membersInjector, managerProvider, viewProvider);
  }
}
