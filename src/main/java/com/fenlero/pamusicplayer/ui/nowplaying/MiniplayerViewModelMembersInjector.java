/*
 * Fills MiniplayerViewModel's mPlayerController field from the provider given at construction. The
 * view model's constructor calls injectMiniplayerViewModel, and that call is expected to end here.
 * injectMembers rejects a null target and asks the provider once per call.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link MiniplayerViewModel}.
 */
public final class MiniplayerViewModelMembersInjector implements MembersInjector<MiniplayerViewModel> {
    private final Provider<PlayerController> playerControllerProvider;

    public MiniplayerViewModelMembersInjector(Provider<PlayerController> playerControllerProvider) {
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<MiniplayerViewModel> create(
            Provider<PlayerController> playerControllerProvider) {
        return new MiniplayerViewModelMembersInjector(playerControllerProvider);
    }

    @Override
    public void injectMembers(MiniplayerViewModel instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Must finish before the view model's constructor continues, because its subscriptions
        // read this field right away.
        instance.mPlayerController = playerControllerProvider.get();
    }
}
