/*
 * A Dagger members injector that fills NowPlayingFragment's two package-private fields from
 * providers. The providers are stored at construction. Each injectMembers call asks them for a
 * value, so each injection takes whatever instance they hand out at that moment.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link NowPlayingFragment}.
 */
public final class NowPlayingFragmentMembersInjector implements MembersInjector<NowPlayingFragment> {
    private final Provider<AppPreferences> prefStoreProvider;

    private final Provider<PlayerController> playerControllerProvider;

    public NowPlayingFragmentMembersInjector(Provider<AppPreferences> prefStoreProvider,
                                             Provider<PlayerController> playerControllerProvider) {
        // Assert statements run only when assertions are enabled. Otherwise a null provider passes
        // here and fails later at injection.
        assert prefStoreProvider != null;
        this.prefStoreProvider = prefStoreProvider;
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<NowPlayingFragment> create(
            Provider<AppPreferences> prefStoreProvider,
            Provider<PlayerController> playerControllerProvider) {
        return new NowPlayingFragmentMembersInjector(prefStoreProvider, playerControllerProvider);
    }

    @Override
    public void injectMembers(NowPlayingFragment instance) {
        // A null target fails at once with a message, before any field is written.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.prefStore = prefStoreProvider.get();
        instance.playerController = playerControllerProvider.get();
    }
}
