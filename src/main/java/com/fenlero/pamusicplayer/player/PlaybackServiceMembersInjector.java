/*
 * Gives a PlaybackService its LibraryStore by assigning the field directly from the provider each
 * time injectMembers runs.
 */
package com.fenlero.pamusicplayer.player;

import com.fenlero.pamusicplayer.data.database.LibraryStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlaybackService}.
 */
public final class PlaybackServiceMembersInjector implements MembersInjector<PlaybackService> {
    private final Provider<LibraryStore> libraryStoreProvider;

    public PlaybackServiceMembersInjector(Provider<LibraryStore> libraryStoreProvider) {
        // Only checked when Java assertions are enabled; otherwise a null provider is accepted and
        // fails later, inside injectMembers.
        assert libraryStoreProvider != null;
        this.libraryStoreProvider = libraryStoreProvider;
    }

    public static MembersInjector<PlaybackService> create(
            Provider<LibraryStore> libraryStoreProvider) {
        return new PlaybackServiceMembersInjector(libraryStoreProvider);
    }

    @Override
    public void injectMembers(PlaybackService instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A new get() happens on every injection, so the provider decides whether two services
        // share one store.
        instance.libraryStore = libraryStoreProvider.get();
    }
}
