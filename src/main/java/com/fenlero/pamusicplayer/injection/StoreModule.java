/*
 * Turns the context, plus the preferences for the music store, into the three storage objects. The
 * database method takes the two stores as parameters, so the graph builds both before it.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.data.database.LibraryStore;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the music store, the library store and the database built over both.
 */
@Module
public class StoreModule {

    @Provides
    @Singleton
    MusicStore provideMusicStore(Context context, AppPreferences prefStore) {
        return new MusicStore(context, prefStore);
    }

    @Provides
    @Singleton
    LibraryStore provideLibraryStore(Context context) {
        return new LibraryStore(context);
    }

    @Provides
    @Singleton
    AppDatabase provideAppDatabase(Context context, MusicStore musicStore,
                                   LibraryStore libraryStore) {
        return new AppDatabase(context, musicStore, libraryStore);
    }
}
