/*
 * Fills the view model's player controller from a Dagger provider; the view model's constructor
 * triggers it through the component's injectBaseLibraryViewModel. create() builds the injector,
 * and injectMembers() must run before anything reads mPlayerController, which stays null until
 * then.
 */
package com.fenlero.pamusicplayer.ui;

import com.fenlero.pamusicplayer.player.PlayerController;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * A {@link MembersInjector} implementation for {@link BaseLibraryActivityViewModel}.
 */
public final class BaseLibraryActivityViewModelMembersInjector implements MembersInjector<BaseLibraryActivityViewModel> {
    private final Provider<PlayerController> playerControllerProvider;

    public BaseLibraryActivityViewModelMembersInjector(Provider<PlayerController> playerControllerProvider) {
        assert playerControllerProvider != null;
        this.playerControllerProvider = playerControllerProvider;
    }

    public static MembersInjector<BaseLibraryActivityViewModel> create(
            Provider<PlayerController> playerControllerProvider) {
        return new BaseLibraryActivityViewModelMembersInjector(playerControllerProvider);
    }

    @Override
    public void injectMembers(BaseLibraryActivityViewModel instance) {
        // A null target fails fast with a NullPointerException instead of leaving the field unset.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mPlayerController = playerControllerProvider.get();
    }
}
