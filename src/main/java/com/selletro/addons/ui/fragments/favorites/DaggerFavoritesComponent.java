/*
 * Wires the favorites screen's objects and injects FavoritesFragment. build demands both a
 * FavoritesModule and a ManagerProvider. initialize links the manager provider and view factory
 * into the presenter factory, and the fragment injector sits on top of that. Each inject therefore
 * builds a new FavoritesPresenter, because nothing here caches.
 */
package com.selletro.addons.ui.fragments.favorites;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFavoritesComponent implements FavoritesComponent {
  private Provider<AddonManagerImpl> repositoryProvider;

  private Provider<FavoritesContract.View2> viewProvider;

  private MembersInjector<FavoritesPresenter> presenterMembersInjector;

  private Provider<FavoritesPresenter> presenterProvider;

  private MembersInjector<FavoritesFragment> fragmentInjector;

  private DaggerFavoritesComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.repositoryProvider =
        new Factory<AddonManagerImpl>() {
          // Taken from the builder once, when this provider is created inside initialize.
          private final ManagerProvider managerProvider = builder.appComponent;

          @Override
          public AddonManagerImpl get() {
            // Throws NullPointerException with this message whenever the manager provider yields
            // null, which happens only when a presenter is being built.
            return Preconditions.checkNotNull(
                managerProvider.get(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view factory reads the module lazily, so the view is fetched only when a presenter is
    // built.
    this.viewProvider = FavoritesViewFactory.create(builder.favoritesModule);

    this.presenterMembersInjector = FavoritesPresenterMembersInjector.create();

    // Relies on the three fields above already holding providers; assigning them later would leave
    // the factory with nulls.
    this.presenterProvider =
        FavoritesPresenterFactory.create(
            presenterMembersInjector, repositoryProvider, viewProvider);

    this.fragmentInjector = FavoritesFragmentMembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(FavoritesFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FavoritesModule favoritesModule;

    private ManagerProvider appComponent;

    private Builder() {}

    /**
     * The setter calls may come in any order; a missing module or manager provider throws
     * IllegalStateException naming its type.
     */
    public FavoritesComponent build() {
      if (favoritesModule == null) {
        throw new IllegalStateException(FavoritesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(ManagerProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerFavoritesComponent(this);
    }

    public Builder favoritesModule(FavoritesModule favoritesModule) {
      // Rejects null at once with NullPointerException.
      this.favoritesModule = Preconditions.checkNotNull(favoritesModule);
      return this;
    }

    public Builder appComponent(ManagerProvider appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
