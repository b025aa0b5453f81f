/*
 * Dagger factory that creates a new ContentLoader from the provided context on each get or
 * newInstance call. Sharing ContentLoader's package lets it reach the package-private constructor.
 */
package com.selletro.addons.storage;

import android.content.Context;

public final class ContentLoaderFactory implements dagger.internal.Factory<ContentLoader> {
    private final javax.inject.Provider<Context> contextProvider;

    public ContentLoaderFactory(javax.inject.Provider<Context> contextProvider) {
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public ContentLoader get() {
        return newInstance();
    }

    public ContentLoader newInstance() {
        return new ContentLoader(contextProvider.get());
    }

    public static dagger.internal.Factory<ContentLoader> create(javax.inject.Provider<Context> contextProvider) {
        return new ContentLoaderFactory(contextProvider);
    }
}
