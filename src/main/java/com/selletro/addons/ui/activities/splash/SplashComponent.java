/*
 * Injection entry point the splash activity calls to receive its presenter.
 */
package com.selletro.addons.ui.activities.splash;

public interface SplashComponent {

	void inject(SplashActivity activity);

}
