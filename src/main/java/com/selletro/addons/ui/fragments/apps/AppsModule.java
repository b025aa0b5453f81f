/*
 * Holds the view passed in at construction and returns it to the view factory.
 */
package com.selletro.addons.ui.fragments.apps;

public class AppsModule {

    private final AppsContract.View2 view;

    public AppsModule(AppsContract.View2 view) {
        this.view = view;
    }

    AppsContract.View2 provideView() {
        return view;
    }
}
