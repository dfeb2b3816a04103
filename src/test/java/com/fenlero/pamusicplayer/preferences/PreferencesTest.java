/*
 * Checks that settings written straight into the default shared preferences are seen by
 * AppPreferences and ApiClient, both built before the write. The test first reports an active
 * mobile connection through Robolectric's connectivity shadow and expects the network to count as
 * available while mobile use is allowed. It then commits the mobile-network switch off and a green
 * accent colour, and expects availability to drop and the accent getter to return green.
 */
package com.fenlero.pamusicplayer.preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.utils.NetworkUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class PreferencesTest {

    @Test
    public void storedSettingsAreWhatTheirReadersSee() {
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity =
                (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the connection reported as connected mobile and left unchanged, the change in
        // availability asserted below can come only from the mobile-network preference.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true,
                NetworkInfo.State.CONNECTED));
        AppPreferences prefStore = new AppPreferences(app);
        ApiClient themeStore = new ApiClient(app, prefStore);

        assertTrue(NetworkUtils.isNetworkAvailable(app, prefStore.useMobileNetwork()));
        // commit() writes synchronously, so the reads just below see the new values; the readers
        // were built earlier, so passing requires them to read the preferences on each call rather
        // than hold values from construction.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("pref_use_mobile_network", false)
                .putInt("pref_theme_accent_color", Color.GREEN)
                .commit();
        assertFalse(NetworkUtils.isNetworkAvailable(app, prefStore.useMobileNetwork()));
        assertEquals(Color.GREEN, themeStore.getAccentColor());
    }
}
