/*
 * A Dagger members injector that sets QueueFragment's player controller field from a provider
 * given at construction. The provider is asked again on each injectMembers call.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link QueueFragment}.
 */
public final class QueueFragmentMembersInjector implements MembersInjector<QueueFragment> {
    private final Provider<PlayerController> playerControllerProvider;

    public QueueFragmentMembersInjector(Provider<PlayerController> playerControllerProvider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider surfaces
        // only when injectMembers calls it.
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<QueueFragment> create(
            Provider<PlayerController> playerControllerProvider) {
        return new QueueFragmentMembersInjector(playerControllerProvider);
    }

    @Override
    public void injectMembers(QueueFragment instance) {
        // A null target fails at once, before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.playerController = playerControllerProvider.get();
    }
}
