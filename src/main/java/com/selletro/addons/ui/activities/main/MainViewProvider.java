/*
 * Supplies the view held by MainModule and throws NullPointerException with the message shown if
 * the module holds null. get and provideView do the same thing, and create wraps the constructor.
 */
package com.selletro.addons.ui.activities.main;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainViewProvider implements Factory<MainContract.View2> {
  private final MainModule mainModule;

  @Override
  public MainContract.View2 get() {
    return provideView();
  }

  public MainViewProvider(MainModule mainModule) {
    assert mainModule != null;
    this.mainModule = mainModule;
  }

  public MainContract.View2 provideView() {
    return Preconditions.checkNotNull(
        mainModule.getView(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MainContract.View2> create(MainModule mainModule) {
    return new MainViewProvider(mainModule);
  }
}
