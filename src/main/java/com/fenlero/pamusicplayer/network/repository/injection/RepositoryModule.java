/*
 * Dagger module with two providers: the NetworkClient is built from a Context, and the Repository
 * from that NetworkClient. Dagger therefore has to resolve the client before the repository.
 */
package com.fenlero.pamusicplayer.network.repository.injection;

import android.content.Context;

import com.fenlero.pamusicplayer.network.client.NetworkClient;
import com.fenlero.pamusicplayer.network.repository.data.Repository;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Provides the network client and the repository that reads through it.
 */
@Module
public class RepositoryModule {

    @Provides
    @Singleton
    NetworkClient provideNetworkClient(Context context) {
        return new NetworkClient(context);
    }

    @Provides
    @Singleton
    Repository provideRepository(NetworkClient networkClient) {
        return new Repository(networkClient);
    }
}
