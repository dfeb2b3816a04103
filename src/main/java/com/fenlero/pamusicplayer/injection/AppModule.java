/*
 * Supplies the Context given at construction and builds the preferences and the API client from
 * it, each marked @Singleton.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Holds the application context and provides it, the preferences and the API client.
 */
@Module
public class AppModule {

    private final Context context;

    /**
     * The context passed here is the one every binding of this module sees; it is stored as given,
     * not copied or wrapped.
     */
    public AppModule(Context context) {
        this.context = context;
    }

    @Provides
    Context provideContext() {
        return context;
    }

    @Provides
    @Singleton
    AppPreferences provideAppPreferences(Context context) {
        return new AppPreferences(context);
    }

    @Provides
    @Singleton
    ApiClient provideApiClient(Context context, AppPreferences prefStore) {
        return new ApiClient(context, prefStore);
    }
}
