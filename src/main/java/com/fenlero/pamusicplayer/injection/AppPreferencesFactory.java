/*
 * Builds the preferences for dependency injection by passing the context from its provider to the
 * app module on each get().
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.AppPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link AppPreferences} that {@link AppModule} provides.
 */
public final class AppPreferencesFactory implements Factory<AppPreferences> {
    private final AppModule module;

    private final Provider<Context> contextProvider;

    public AppPreferencesFactory(AppModule module, Provider<Context> contextProvider) {
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    @Override
    public AppPreferences get() {
        // No instance is kept here; a null from the module throws NullPointerException with this
        // message.
        return Preconditions.checkNotNull(module.provideAppPreferences(contextProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static form of the constructor, with the same two arguments.
     */
    public static Factory<AppPreferences> create(
            AppModule module,
            Provider<Context> contextProvider) {
        return new AppPreferencesFactory(module, contextProvider);
    }
}
