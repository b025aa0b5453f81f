/*
 * Wires providers by hand so that inject can give a MainActivity its presenter. initialize builds
 * the chain in dependency order: the presenter members injector, a model provider over the app's
 * ManagerProvider, a view provider over MainModule, the presenter factory built from those three,
 * and last the activity injector. Nothing is cached, so each injection creates a new presenter and
 * asks ManagerProvider for a model again.
 */
package com.selletro.addons.ui.activities.main;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MainComponentImpl implements MainComponent {
  private Provider<MainContract.View2> viewProvider;

  private MembersInjector<MainPresenter> presenterMembersInjector;

  private Provider<AddonManagerImpl> modelProvider;

  private Provider<MainPresenter> presenterProvider;

  private MembersInjector<MainActivity> activityMembersInjector;

  private MainComponentImpl(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.presenterMembersInjector = PresenterMembersInjector.create();

    // Each get calls manager.get() and throws NullPointerException with the message shown if that
    // returns null.
    this.modelProvider =
        new Factory<AddonManagerImpl>() {
          private final ManagerProvider manager = builder.appModule;

          @Override
          public AddonManagerImpl get() {
            return Preconditions.checkNotNull(
                manager.get(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.viewProvider = MainViewProvider.create(builder.mainModule);

    this.presenterProvider =
        MainPresenterFactory.create(
            presenterMembersInjector, modelProvider, viewProvider);

    this.activityMembersInjector = MainActivityMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(MainActivity activity) {
    activityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private MainModule mainModule;

    private ManagerProvider appModule;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the module that is missing; the setters already reject
     * null arguments.
     */
    public MainComponent build() {
      if (mainModule == null) {
        throw new IllegalStateException(MainModule.class.getCanonicalName() + " must be set");
      }
      if (appModule == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new MainComponentImpl(this);
    }

    public Builder setMainModule(MainModule mainModule) {
      this.mainModule = Preconditions.checkNotNull(mainModule);
      return this;
    }

    public Builder setAppModule(ManagerProvider appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
