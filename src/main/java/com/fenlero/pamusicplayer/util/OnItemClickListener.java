package com.fenlero.pamusicplayer.util;

/**
 * The same listener as {@link com.fenlero.pamusicplayer.listener.OnItemClickListener}.
 */
public interface OnItemClickListener extends com.fenlero.pamusicplayer.listener.OnItemClickListener {
}
