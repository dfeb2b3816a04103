package com.fenlero.pamusicplayer.database;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;

import com.fenlero.pamusicplayer.R;

/**
 * The user's preferences, one instance for the whole application. They are kept in the app's
 * default SharedPreferences, so a value stored there is what the getters return.
 */
public class AppPreferences {

    /**
     * Renaming one of these keys makes its getter miss any value stored under the old name and
     * return the default.
     */
    private static final String KEY_PRIMARY_COLOR = "pref_theme_primary_color";
    private static final String KEY_ACCENT_COLOR = "pref_theme_accent_color";
    private static final String KEY_USE_MOBILE_NETWORK = "pref_use_mobile_network";

    private final Context context;
    private final SharedPreferences prefs;

    public AppPreferences(Context context) {
        this.context = context;
        // The context is kept so the colour defaults can be resolved on each getter call.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * The theme's main colour (toolbars), as a colour int.
     */
    public int getPrimaryColor() {
        // With no colour stored under the key, the resource default is returned and nothing is
        // written back.
        return prefs.getInt(KEY_PRIMARY_COLOR,
                ContextCompat.getColor(context, R.color.theme_primary_default));
    }

    /**
     * The theme's accent colour (indicators, seek bar), as a colour int.
     */
    public int getAccentColor() {
        return prefs.getInt(KEY_ACCENT_COLOR,
                ContextCompat.getColor(context, R.color.theme_accent_default));
    }

    /**
     * Whether the web may be used over mobile data (not only over Wi-Fi). Allowed unless the
     * user turned it off.
     */
    public boolean useMobileNetwork() {
        return prefs.getBoolean(KEY_USE_MOBILE_NETWORK, true);
    }

    /**
     * The same setting as {@link #useMobileNetwork()}.
     */
    public boolean getNetworkPreference() {
        // Both aliases read the same key with the same default, so a change to useMobileNetwork
        // changes all three.
        return useMobileNetwork();
    }

    /**
     * The same setting as {@link #useMobileNetwork()}.
     */
    public boolean getConnectionSettings() {
        return useMobileNetwork();
    }
}
