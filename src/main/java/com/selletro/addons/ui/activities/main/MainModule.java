/*
 * Holds the view passed at construction so that MainViewProvider can give it to the presenter.
 */
package com.selletro.addons.ui.activities.main;

public class MainModule {
    private final MainContract.View2 view;

    public MainModule(MainContract.View2 view) {
        this.view = view;
    }

    MainContract.View2 getView() {
        return view;
    }
}
