/*
 * Dagger factory that builds a PrefsStore from a context provider and a preferences-name provider.
 * Both get and newInstance construct a fresh PrefsStore on every call and read both providers each
 * time.
 */
package com.selletro.addons.prefs;

import android.content.Context;

public final class PrefsStoreFactory implements dagger.internal.Factory<PrefsStore> {
    private final javax.inject.Provider<Context> contextProvider;
    private final javax.inject.Provider<String> nameProvider;

    public PrefsStoreFactory(javax.inject.Provider<Context> contextProvider,
                             javax.inject.Provider<String> nameProvider) {
        // These checks run only with Java assertions enabled; otherwise a null provider is stored
        // and fails on the first get.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert nameProvider != null;
        this.nameProvider = nameProvider;
    }

    @Override
    public PrefsStore get() {
        return newInstance();
    }

    public PrefsStore newInstance() {
        return new PrefsStore(contextProvider.get(), nameProvider.get());
    }

    public static dagger.internal.Factory<PrefsStore> create(javax.inject.Provider<Context> contextProvider,
                                                             javax.inject.Provider<String> nameProvider) {
        return new PrefsStoreFactory(contextProvider, nameProvider);
    }

}
