package com.fenlero.pamusicplayer.network.repository.data;

import com.fenlero.pamusicplayer.network.client.NetworkClient;

/**
 * Remote data, read through the network client. One instance for the whole application.
 */
public class Repository {

    /**
     * The one shared client, supplied by RepositoryModule.
     */
    private final NetworkClient networkClient;

    public Repository(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }
}
