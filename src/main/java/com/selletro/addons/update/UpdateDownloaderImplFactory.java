/*
 * Dagger factory that creates a new UpdateDownloaderImpl from the provided context on each get or
 * newInstance call; sharing its package lets it use the package-private constructor.
 */
package com.selletro.addons.update;

import android.content.Context;

public final class UpdateDownloaderImplFactory implements dagger.internal.Factory<UpdateDownloaderImpl> {
    private final javax.inject.Provider<Context> contextProvider;

    public UpdateDownloaderImplFactory(javax.inject.Provider<Context> contextProvider) {
        // This check runs only when Java assertions are enabled.
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public UpdateDownloaderImpl get() {
        return newInstance();
    }

    public UpdateDownloaderImpl newInstance() {
        return new UpdateDownloaderImpl(contextProvider.get());
    }

    public static dagger.internal.Factory<UpdateDownloaderImpl> create(javax.inject.Provider<Context> contextProvider) {
        return new UpdateDownloaderImplFactory(contextProvider);
    }
}
