/*
 * Binds the PlayerController interface to a ServicePlayerController built from the context.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.player.ServicePlayerController;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the one player controller.
 */
@Module
public class PlayerModule {

    @Provides
    @Singleton
    PlayerController providePlayerController(Context context, AppPreferences prefStore) {
        // The concrete type is chosen here, so every injected PlayerController is a
        // ServicePlayerController.
        return new ServicePlayerController(context);
    }
}
