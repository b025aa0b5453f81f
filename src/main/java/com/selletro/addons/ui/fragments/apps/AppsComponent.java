/*
 * Declares the single entry point that fills an AppsFragment's injected fields.
 */
package com.selletro.addons.ui.fragments.apps;

public interface AppsComponent {
    void inject(AppsFragment fragment);
}
