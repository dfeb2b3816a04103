/*
 * A Dagger members injector that sets NowPlayingInfoFragment's MusicStore field from a provider
 * given at construction. The provider is asked again on each injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.database.MusicStore;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link NowPlayingInfoFragment}.
 */
public final class NowPlayingInfoFragmentMembersInjector implements MembersInjector<NowPlayingInfoFragment> {
    private final Provider<MusicStore> musicStoreProvider;

    public NowPlayingInfoFragmentMembersInjector(Provider<MusicStore> musicStoreProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider surfaces
        // only when injectMembers calls it.
        assert musicStoreProvider != null;
        this.musicStoreProvider = musicStoreProvider;
    }

    public static MembersInjector<NowPlayingInfoFragment> create(
            Provider<MusicStore> musicStoreProvider) {
        return new NowPlayingInfoFragmentMembersInjector(musicStoreProvider);
    }

    @Override
    public void injectMembers(NowPlayingInfoFragment instance) {
        // A null target fails at once, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.musicStore = musicStoreProvider.get();
    }
}
