/*
 * Holds the view given at construction and returns it unchanged from provideView.
 */
package com.selletro.addons.ui.fragments.usage;

public class UsageModule {
  private final UsageContract.View view;

  public UsageModule(UsageContract.View view) {
    this.view = view;
  }

  UsageContract.View provideView() {
    return view;
  }
}
