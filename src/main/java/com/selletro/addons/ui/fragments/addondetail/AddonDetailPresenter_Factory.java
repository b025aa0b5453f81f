/*
 * Builds an addon detail presenter on each get call, using the manager and view providers, then
 * passes it through the members injector before returning it. Nothing is cached, so every call
 * yields a new presenter.
 */
package com.selletro.addons.ui.fragments.addondetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import com.selletro.addons.manager.AddonManagerImpl;

public final class AddonDetailPresenter_Factory implements Factory<AddonDetailPresenter> {
  private final MembersInjector<AddonDetailPresenter> membersInjector;

  private final Provider<AddonManagerImpl> managerProvider;

  private final Provider<AddonDetailContract.AddonDetailView> viewProvider;

  public AddonDetailPresenter_Factory(
      MembersInjector<AddonDetailPresenter> membersInjector,
      Provider<AddonManagerImpl> managerProvider,
      Provider<AddonDetailContract.AddonDetailView> viewProvider) {
    // These asserts only fire when assertions are enabled; otherwise a null provider fails later,
    // at get.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
    assert viewProvider != null;
    this.viewProvider = viewProvider;
  }

  @Override
  public AddonDetailPresenter get() {
    // Member injection runs after the constructor, so nothing it sets is available inside the
    // constructor.
    return MembersInjectors.injectMembers(
        membersInjector,
        new AddonDetailPresenter(managerProvider.get(), viewProvider.get()));
  }

  public static Factory<AddonDetailPresenter> create(
      MembersInjector<AddonDetailPresenter> membersInjector,
      Provider<AddonManagerImpl> managerProvider,
      Provider<AddonDetailContract.AddonDetailView> viewProvider) {
    return new AddonDetailPresenter_Factory(membersInjector, managerProvider, viewProvider);
  }
}
