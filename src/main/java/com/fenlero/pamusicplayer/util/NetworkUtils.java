package com.fenlero.pamusicplayer.util;

/**
 * The same check as {@link com.fenlero.pamusicplayer.utils.NetworkUtils}.
 */
public class NetworkUtils extends com.fenlero.pamusicplayer.utils.NetworkUtils {
}
