package com.fenlero.pamusicplayer.ui;

import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;

import com.fenlero.pamusicplayer.database.ApiClient;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.player.PlayerController;

/**
 * Base of the app's activities. Each subclass injects itself, these three fields included, in
 * onCreate after calling super.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Null until the subclass injects itself after super.onCreate; nothing may read these three
     * before that.
     */
    AppPreferences prefStore;
    ApiClient apiClient;
    PlayerController playerController;

    /**
     * The up arrow that the detail screens show goes back.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the action bar's up button. Any other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
