/*
 * Sets PlayerWidget's controller field from a provider each time injectMembers is called; create
 * only wraps the constructor. A null widget throws NullPointerException. The assert on the
 * provider runs only when assertions are enabled.
 */
package com.fenlero.pamusicplayer.widget;

import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link PlayerWidget}.
 */
public final class PlayerWidgetMembersInjector implements MembersInjector<PlayerWidget> {
    private final Provider<PlayerController> playerControllerProvider;

    public PlayerWidgetMembersInjector(Provider<PlayerController> playerControllerProvider) {
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<PlayerWidget> create(
            Provider<PlayerController> playerControllerProvider) {
        return new PlayerWidgetMembersInjector(playerControllerProvider);
    }

    @Override
    public void injectMembers(PlayerWidget instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so whether widgets share one controller
        // depends on how the provider is scoped.
        instance.playerController = playerControllerProvider.get();
    }
}
