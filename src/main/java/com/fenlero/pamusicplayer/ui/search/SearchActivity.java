package com.fenlero.pamusicplayer.ui.search;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.ActivityLibraryBaseWrapperBinding;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingFragment;

/**
 * The search screen, opened from the library toolbar: the results above the miniplayer and the
 * now-playing sheet. An album, artist, genre or playlist opened from the results takes the
 * results' place, as in the library; back returns to them.
 */
public class SearchActivity extends BaseActivity {

    MusicStore musicStore;
    AppDatabase playlistStore;

    /**
     * Opens this screen; the intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, SearchActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injected first, so the fields are set before the layout and the fragments are made.
        JockeyApplication.getComponent(this).injectSearchActivity(this);
        ActivityLibraryBaseWrapperBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_library_base_wrapper);
        binding.setViewModel(new BaseLibraryActivityViewModel(this));
        // Only on first creation. After a re-creation the fragment manager restores the three
        // fragments itself, and adding them again would stack duplicates in each container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.library_base_wrapper_container, new SearchFragment())
                    .add(R.id.now_playing_container, new NowPlayingFragment())
                    .add(R.id.miniplayer_container, new MiniplayerFragment())
                    .commit();
        }
    }
}
