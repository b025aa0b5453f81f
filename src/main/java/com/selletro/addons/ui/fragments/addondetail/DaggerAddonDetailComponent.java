/*
 * Wires the addon detail screen. The builder collects a module and a manager source, and build
 * checks that both are present. initialize then chains the providers: the fragment injector pulls
 * a presenter, which in turn pulls the manager and the view from the module. Each inject call goes
 * through that chain, so injecting a fragment creates a fresh presenter.
 */
package com.selletro.addons.ui.fragments.addondetail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

public final class DaggerAddonDetailComponent implements AddonDetailComponent {
  private MembersInjector<AddonDetailPresenter> presenterMembersInjector;

  private Provider<AddonManagerImpl> managerProvider;

  private Provider<AddonDetailContract.AddonDetailView> viewProvider;

  private Provider<AddonDetailPresenter> presenterProvider;

  private MembersInjector<AddonDetailFragment> fragmentMembersInjector;

  private DaggerAddonDetailComponent(DaggerAddonDetailComponent_Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static DaggerAddonDetailComponent_Builder builder() {
    return new DaggerAddonDetailComponent_Builder();
  }

  /**
   * Order matters: each provider is created before the one that takes it as an argument, ending
   * with the fragment injector that inject uses.
   */
  private void initialize(final DaggerAddonDetailComponent_Builder builder) {

    this.presenterMembersInjector =
        AddonDetailPresenter_MembersInjector.create();

    this.managerProvider =
        new Factory<AddonManagerImpl>() {
          // The ManagerProvider passed to managerComponent is read once, when the
          // component is built.
          private final ManagerProvider manager = builder.managerComponent;

          @Override
          public AddonManagerImpl get() {
            // Checked on every get. A null manager throws NullPointerException with this message
            // instead of reaching the presenter constructor.
            return Preconditions.checkNotNull(
                manager.get(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the module given to the builder, which build has already checked is set.
    this.viewProvider =
        AddonDetailModule_ProvideViewFactory.create(builder.module);

    this.presenterProvider =
        AddonDetailPresenter_Factory.create(
            presenterMembersInjector, managerProvider, viewProvider);

    this.fragmentMembersInjector =
        AddonDetailFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AddonDetailFragment fragment) {
    // Delegates to the fragment injector built from presenterProvider in initialize.
    fragmentMembersInjector.injectMembers(fragment);
  }

  public static final class DaggerAddonDetailComponent_Builder {
    private AddonDetailModule module;

    private ManagerProvider managerComponent;

    /**
     * Private constructor, so builder() is the only way to get one.
     */
    private DaggerAddonDetailComponent_Builder() {}

    /**
     * Both the module and the manager component must be set. Whichever is missing throws IllegalStateException naming
     * its type.
     */
    public AddonDetailComponent build() {
      if (module == null) {
        throw new IllegalStateException(AddonDetailModule.class.getCanonicalName() + " must be set");
      }
      if (managerComponent == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAddonDetailComponent(this);
    }

    public DaggerAddonDetailComponent_Builder addonDetailModule(AddonDetailModule module) {
      // The setter rejects null with NullPointerException, so build's check only catches a setter
      // that was never called.
      this.module = Preconditions.checkNotNull(module);
      return this;
    }

    public DaggerAddonDetailComponent_Builder managerComponent(ManagerProvider managerComponent) {
      this.managerComponent = Preconditions.checkNotNull(managerComponent);
      return this;
    }
  }
}
