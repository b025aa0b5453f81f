/*
 * Wires the apps screen's objects and injects AppsFragment. The builder must receive both an
 * AppsModule and a ManagerProvider before build. initialize then chains the providers: inject
 * calls the fragment injector, which asks the presenter factory, which pulls the manager and the
 * view. No provider caches its result, so each inject creates a fresh presenter.
 */
package com.selletro.addons.ui.fragments.apps;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppsComponent implements AppsComponent {
  private Provider<AddonManagerImpl> repositoryProvider;

  private Provider<AppsContract.View2> viewProvider;

  private MembersInjector<AppsPresenter> presenterMembersInjector;

  private Provider<AppsPresenter> presenterProvider;

  private MembersInjector<AppsFragment> fragmentInjector;

  private DaggerAppsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryProvider =
        new Factory<AddonManagerImpl>() {
          // Read once when initialize runs, so later changes to the builder do not reach this
          // provider.
          private final ManagerProvider managerProvider = builder.appComponent;

          @Override
          public AddonManagerImpl get() {
            // A null manager becomes a NullPointerException at the moment a presenter is built.
            return Preconditions.checkNotNull(
                managerProvider.get(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = AppsViewFactory.create(builder.appsModule);

    this.presenterMembersInjector = AppsPresenterMembersInjector.create();

    // Must come after the three providers it takes are assigned, because create receives their
    // current values, not the fields.
    this.presenterProvider =
        AppsPresenterFactory.create(
            presenterMembersInjector, repositoryProvider, viewProvider);

    this.fragmentInjector = AppsFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(AppsFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private AppsModule appsModule;

    private ManagerProvider appComponent;

    private Builder() {}

    /**
     * Both fields must be set, in either order; if one is missing this throws
     * IllegalStateException naming that type.
     */
    public AppsComponent build() {
      if (appsModule == null) {
        throw new IllegalStateException(AppsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppsComponent(this);
    }

    public Builder appsModule(AppsModule appsModule) {
      // Null fails here with NullPointerException, before build is reached.
      this.appsModule = Preconditions.checkNotNull(appsModule);
      return this;
    }

    public Builder appComponent(ManagerProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
