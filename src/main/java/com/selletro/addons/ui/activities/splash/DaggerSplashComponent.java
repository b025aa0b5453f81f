/*
 * Wires the splash screen's objects: Builder collects a SplashModule and a ManagerProvider,
 * initialize chains factories from them, and inject fills a SplashActivity's presenter field. Each
 * call to inject builds a new SplashPresenter from the manager returned by ManagerProvider.get()
 * and the view held by the module, then runs the presenter's members injector on it.
 */
package com.selletro.addons.ui.activities.splash;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

public final class DaggerSplashComponent implements SplashComponent {
  private dagger.MembersInjector<SplashPresenter> presenterMembersInjector;
  private javax.inject.Provider<AddonManagerImpl> dataManagerProvider;
  private javax.inject.Provider<SplashContract.ViewContract> viewProvider;
  private javax.inject.Provider<SplashPresenter> presenterProvider;
  private dagger.MembersInjector<SplashActivity> splashActivityMembersInjector;

  private DaggerSplashComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Fields are assigned in dependency order. The presenter factory takes the members injector,
   * manager and view providers, and the activity injector takes the presenter factory, so moving a
   * step earlier would hand it a null field.
   */
  private void initialize(final Builder builder) {  
    this.presenterMembersInjector = SplashPresenter_MembersInjector.create();
    // Reads the manager from the ManagerProvider again on every get. A null result fails with
    // NullPointerException instead of reaching the presenter.
    this.dataManagerProvider = 
      new dagger.internal.Factory<AddonManagerImpl>() {
          private final ManagerProvider appComponent = builder.appComponent;
          @Override
          public AddonManagerImpl get() {
            return 
            dagger.internal.Preconditions.checkNotNull(
              appComponent.get(), 
              "Cannot return null from a non-@Nullable component method");
          }
        };
    this.viewProvider = SplashModule_ProvideViewFactory.create(builder.splashModule);
    this.presenterProvider = 
        SplashPresenter_Factory.create(
            presenterMembersInjector, dataManagerProvider, viewProvider);
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(SplashActivity activity) {  
    splashActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SplashModule splashModule;
    private ManagerProvider appComponent;
    private Builder() {  
    }

    /**
     * Throws IllegalStateException naming the first missing input, checking the module before the
     * ManagerProvider.
     */
    public SplashComponent build() {  
      if (splashModule == null) {
        throw new IllegalStateException(SplashModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerSplashComponent(this);
    }

    public Builder splashModule(SplashModule splashModule) {  
      this.splashModule = dagger.internal.Preconditions.checkNotNull(splashModule);
      return this;
    }

    public Builder appComponent(ManagerProvider appComponent) {  
      this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
