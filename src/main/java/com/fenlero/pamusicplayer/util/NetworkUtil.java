package com.fenlero.pamusicplayer.util;

/**
 * The same check as {@link com.fenlero.pamusicplayer.utils.NetworkUtils}.
 */
public class NetworkUtil extends com.fenlero.pamusicplayer.utils.NetworkUtils {
}
