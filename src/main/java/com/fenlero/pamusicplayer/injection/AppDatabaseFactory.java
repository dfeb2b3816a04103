/*
 * Builds the app database for dependency injection. Each get() resolves the context, the music
 * store and the library store from their providers, in that order, and passes them to the store
 * module.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.data.database.LibraryStore;
import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * A {@link Factory} for the {@link AppDatabase} that {@link StoreModule} provides.
 */
public final class AppDatabaseFactory implements Factory<AppDatabase> {
    private final StoreModule module;

    private final Provider<Context> contextProvider;

    private final Provider<MusicStore> musicStoreProvider;

    private final Provider<LibraryStore> libraryStoreProvider;

    public AppDatabaseFactory(StoreModule module,
                              Provider<Context> contextProvider,
                              Provider<MusicStore> musicStoreProvider,
                              Provider<LibraryStore> libraryStoreProvider) {
        // These null checks run only when the JVM has assertions enabled.
        assert module != null;
        this.module = module;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
        assert libraryStoreProvider != null;
        this.libraryStoreProvider = libraryStoreProvider;
    }

    @Override
    public AppDatabase get() {
        // The factory caches nothing, so each call returns what provideAppDatabase gives for fresh
        // provider results; a null result throws NullPointerException with the message below.
        return Preconditions.checkNotNull(
                module.provideAppDatabase(contextProvider.get(), musicStoreProvider.get(),
                        libraryStoreProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Takes the same four arguments, in the same order, as the constructor it wraps.
     */
    public static Factory<AppDatabase> create(
            StoreModule module,
            Provider<Context> contextProvider,
            Provider<MusicStore> musicStoreProvider,
            Provider<LibraryStore> libraryStoreProvider) {
        return new AppDatabaseFactory(
                module, contextProvider, musicStoreProvider, libraryStoreProvider);
    }
}
