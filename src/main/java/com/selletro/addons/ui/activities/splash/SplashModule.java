/*
 * Holds the view passed at construction and returns that same instance from provideView.
 */
package com.selletro.addons.ui.activities.splash;

public class SplashModule {

    private final SplashContract.ViewContract view;

    public SplashModule(SplashContract.ViewContract view) {
        this.view = view;
    }

    SplashContract.ViewContract provideView() {
        return view;
    }

}
