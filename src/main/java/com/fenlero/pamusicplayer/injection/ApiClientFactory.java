/*
 * Builds the API client for dependency injection by calling the app module on each get(), with the
 * context and preferences taken from their providers.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link ApiClient} that {@link AppModule} provides.
 */
public final class ApiClientFactory implements Factory<ApiClient> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    private final Provider<AppPreferences> prefStoreProvider;

    public ApiClientFactory(AppModule module,
                            Provider<Context> contextProvider,
                            Provider<AppPreferences> prefStoreProvider) {
        // These asserts only check when the JVM runs with assertions enabled; otherwise a null
        // argument shows up later, at get().
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
    }

    @Override
    public ApiClient get() {
        // Keeps no instance of its own; a null from the module becomes a NullPointerException with
        // this message.
        return Preconditions.checkNotNull(
                module.provideApiClient(contextProvider.get(), prefStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry that matches the constructor argument for argument.
     */
    public static Factory<ApiClient> create(
            AppModule module,
            Provider<Context> contextProvider,
            Provider<AppPreferences> prefStoreProvider) {
        return new ApiClientFactory(module, contextProvider, prefStoreProvider);
    }
}
