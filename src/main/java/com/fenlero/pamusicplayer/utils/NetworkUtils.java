package com.fenlero.pamusicplayer.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Whether the web may be used now: a connection is up and it is Wi-Fi (or another unmetered
 * kind), or mobile data is allowed by the user's setting.
 */
public class NetworkUtils {

    public static boolean isNetworkAvailable(Context context, boolean useMobileNetwork) {
        ConnectivityManager manager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network, or one not yet connected, counts as unavailable whatever the setting.
        if (info == null || !info.isConnected()) {
            return false;
        }
        // Only TYPE_MOBILE is held back. For example, a mobile connection with useMobileNetwork
        // false gives false, while Wi-Fi gives true.
        return useMobileNetwork || info.getType() != ConnectivityManager.TYPE_MOBILE;
    }

    public static boolean hasConnection(Context context, boolean useMobileNetwork) {
        // Gives the same answer as isNetworkAvailable for the same arguments.
        return isNetworkAvailable(context, useMobileNetwork);
    }
}
