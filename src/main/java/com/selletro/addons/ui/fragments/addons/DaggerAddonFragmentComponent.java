/*
 * Assembles the addon list screen. The builder takes a module wrapping the fragment and a manager
 * source, and build insists on both. initialize then links a presenter factory to the fragment
 * injector. inject sets the fragment's presenter, creating a new presenter each time with a
 * manager and view taken from those sources.
 */
package com.selletro.addons.ui.fragments.addons;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

public final class DaggerAddonFragmentComponent implements AddonFragmentComponent {
  private MembersInjector<AddonPresenter> presenterMembersInjector;

  private Provider<AddonManagerImpl> managerProvider;

  private Provider<AddonContract.AddonView> viewProvider;

  private Provider<AddonPresenter> presenterProvider;

  private MembersInjector<AddonFragment> fragmentMembersInjector;

  private DaggerAddonFragmentComponent(DaggerAddonFragmentComponent_Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAddonFragmentComponent_Builder builder() {
    return new DaggerAddonFragmentComponent_Builder();
  }

  /**
   * Each provider is made before the one that consumes it. The fragment injector, built last, is
   * the only one inject touches directly.
   */
  private void initialize(final DaggerAddonFragmentComponent_Builder builder) {

    this.presenterMembersInjector = AddonPresenter_MembersInjector.create();

    this.managerProvider =
        new Factory<AddonManagerImpl>() {
          // The ManagerProvider passed to managerComponent is read once, when the component is
          // built.
          private final ManagerProvider manager = builder.managerComponent;

          @Override
          public AddonManagerImpl get() {
            // Evaluated on each get. A null manager throws NullPointerException with this message.
            return Preconditions.checkNotNull(
                manager.get(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // builder.module is read once here, so later changes to the builder do not affect this
    // component.
    this.viewProvider = AddonFragmentModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        AddonPresenter_Factory.create(presenterMembersInjector, managerProvider, viewProvider);

    // Ties the fragment's presenter field to presenterProvider, so inject yields a presenter built
    // from this component's manager and view.
    this.fragmentMembersInjector = AddonFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AddonFragment fragment) {
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerAddonFragmentComponent_Builder {
    private AddonFragmentModule module;

    private ManagerProvider managerComponent;

    /**
     * Only builder() can create one.
     */
    private DaggerAddonFragmentComponent_Builder() {}

    /**
     * Both the module and the manager component must be set. Whichever is missing throws IllegalStateException naming
     * its type.
     */
    public AddonFragmentComponent build() {
      if (module == null) {
        throw new IllegalStateException(
            AddonFragmentModule.class.getCanonicalName() + " must be set");
      }
      if (managerComponent == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddonFragmentComponent(this);
    }

    public DaggerAddonFragmentComponent_Builder addonFragmentModule(AddonFragmentModule module) {
      // Setters throw NullPointerException on null, so build's checks only catch setters that were
      // never called. Calling a setter again replaces the earlier value.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerAddonFragmentComponent_Builder managerComponent(ManagerProvider managerComponent) {
      this.managerComponent = Preconditions.checkNotNull(managerComponent);
      return this;
    }
  }
}
