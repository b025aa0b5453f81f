/*
 * Creates one AddonManagerImpl in onCreate and lends it to screens through getManagerProvider. Its
 * content loader, preferences store and update downloader each come from a factory that is given a
 * provider returning this Application as the Context.
 */
package com.selletro.addons;

import android.app.Application;
import android.content.Context;

import com.selletro.addons.manager.AddonManagerImpl;
import com.selletro.addons.manager.ManagerProvider;
import com.selletro.addons.prefs.PrefsStoreFactory;
import com.selletro.addons.storage.ContentLoaderFactory;
import com.selletro.addons.update.UpdateDownloaderImplFactory;

import javax.inject.Provider;

/**
 * Holds the one AddonManagerImpl that every screen shares for the life of the app.
 */
public class AddonsApplication extends Application {
    /**
     * Null until onCreate runs, so a provider's get called before then returns null.
     */
    private AddonManagerImpl manager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Each get returns this Application, so the factories receive the application context and
        // not a screen's context.
        Provider<Context> contextProvider = new Provider<Context>() {
            @Override
            public Context get() {
                return AddonsApplication.this;
            }
        };
        // Fixed name of the preferences file that the settings store reads and writes.
        Provider<String> prefsNameProvider = new Provider<String>() {
            @Override
            public String get() {
                return "addons_prefs";
            }
        };
        // The factories' get is called once here, so the manager keeps these three instances for
        // its whole life.
        manager = new AddonManagerImpl(this,
                ContentLoaderFactory.create(contextProvider).get(),
                PrefsStoreFactory.create(contextProvider, prefsNameProvider).get(),
                UpdateDownloaderImplFactory.create(contextProvider).get());
    }

    public ManagerProvider getManagerProvider() {
        // Each call makes a new provider object, but every one reads the same field, so all of
        // them hand out one manager.
        return new ManagerProvider() {
            @Override
            public AddonManagerImpl get() {
                return manager;
            }
        };
    }
}
