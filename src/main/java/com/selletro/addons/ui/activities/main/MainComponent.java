/*
 * Declares the single entry point that fills in a MainActivity's dependencies.
 */
package com.selletro.addons.ui.activities.main;

public interface MainComponent {
    void inject(MainActivity mainActivity);
}
