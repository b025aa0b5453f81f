/*
 * Assembles the usage screen's objects. The Builder collects a UsageModule and a ManagerProvider,
 * and the constructor uses them once to build a chain of providers: model and view feed the
 * presenter provider, and that feeds the fragment injector. inject then gives a UsageFragment its
 * presenter. Nothing here caches the presenter, so the presenter provider builds a new one on each
 * call.
 */
package com.selletro.addons.ui.fragments.usage;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UsageComponent
    implements com.selletro.addons.ui.fragments.usage.UsageInjector {
  private MembersInjector<com.selletro.addons.ui.fragments.usage.UsagePresenter>
      presenterInjector;

  private Provider<AddonManagerImpl> apiProvider;

  private Provider<com.selletro.addons.ui.fragments.usage.UsageContract.View>
      viewProvider;

  private Provider<com.selletro.addons.ui.fragments.usage.UsagePresenter>
      usagePresenterProvider;

  private MembersInjector<com.selletro.addons.ui.fragments.usage.UsageFragment>
      usageFragmentMembersInjector;

  private UsageComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order is required because each provider is made from fields set above it. Creating the
   * presenter provider before apiProvider or viewProvider would pass null references into its
   * factory.
   */
  private void initialize(final Builder builder) {
    this.presenterInjector =
        UsagePresenterMembersInjector.create();
    this.apiProvider =
        new Factory<AddonManagerImpl>() {
          // The ManagerProvider is copied from the builder when this provider is built, so later
          // changes to the builder are not seen here.
          private final ManagerProvider apiModule = builder.apiModule;

          @Override
          public AddonManagerImpl get() {
            // Calls the ManagerProvider on every request and turns a null result into a
            // NullPointerException.
            return Preconditions.checkNotNull(
                apiModule.get(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.viewProvider =
        ProvideViewFactory.create(builder.usageModule);
    this.usagePresenterProvider =
        UsagePresenterFactory.create(presenterInjector, apiProvider, viewProvider);
    this.usageFragmentMembersInjector =
        UsageFragmentMembersInjector.create(usagePresenterProvider);
  }

  @Override
  public void inject(com.selletro.addons.ui.fragments.usage.UsageFragment usageFragment) {
    usageFragmentMembersInjector.injectMembers(usageFragment);
  }

  public static final class Builder {
    private UsageModule usageModule;

    private ManagerProvider apiModule;

    private Builder() {
    }

    /**
     * Both modules are required. A missing one stops the build with an IllegalStateException that
     * names its class, so the failure does not surface later inside a provider.
     */
    public UsageInjector build() {
      if (usageModule == null) {
        throw new IllegalStateException(UsageModule.class.getCanonicalName() + " must be set");
      }
      if (apiModule == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new UsageComponent(this);
    }

    public Builder usageModule(UsageModule usageModule) {
      // Null is rejected here when set, so the checks in build only catch a setter that was never
      // called.
      this.usageModule = Preconditions.checkNotNull(usageModule);
      return this;
    }

    public Builder apiModule(ManagerProvider apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }
  }
}
