/*
 * The launcher activity. After injection it binds the base wrapper layout to a new view model and,
 * on a fresh start only, places the library, now-playing and miniplayer fragments into their
 * containers.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.databinding.ActivityLibraryBaseWrapperBinding;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.BaseLibraryActivityViewModel;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerFragment;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingFragment;

/**
 * The launcher: the library screen above the miniplayer and the now-playing sheet.
 */
public class LibraryActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectLibraryActivity(this);
        ActivityLibraryBaseWrapperBinding binding =
                DataBindingUtil.setContentView(this, R.layout.activity_library_base_wrapper);
        // Each creation, recreation included, binds a new view model.
        binding.setViewModel(new BaseLibraryActivityViewModel(this));
        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // All three fragments are added in one transaction, so they appear together. Each
            // container id must exist in the layout set just above.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.library_base_wrapper_container, new LibraryFragment())
                    .add(R.id.now_playing_container, new NowPlayingFragment())
                    .add(R.id.miniplayer_container, new MiniplayerFragment())
                    .commit();
        }
    }
}
