package com.fenlero.pamusicplayer.network.client;

import android.content.Context;

/**
 * Network client under the repository. One instance for the whole application.
 */
public class NetworkClient {

    /**
     * Held for the client's whole life, which lasts as long as the application.
     */
    private final Context context;

    public NetworkClient(Context context) {
        this.context = context;
    }
}
