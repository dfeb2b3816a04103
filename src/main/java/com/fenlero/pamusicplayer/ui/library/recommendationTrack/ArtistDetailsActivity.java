/*
 * Shows one artist, named by the "Artist Name" intent extra, as three swipeable pages with a tab
 * strip. onCreate reads the extra into a static field, puts it in the toolbar title, and calls
 * setupViewPager. setupViewPager passes the name to each fragment in a Bundle under "artistName"
 * and registers the fragments with ArtistPagerAdapter. The TabLayout is bound last and labels its
 * tabs from the adapter's title list.
 */
package com.fenlero.pamusicplayer.ui.library.recommendationTrack;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.BaseActivity;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistDetailsFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.ArtistTracksFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarArtistsFragment;

import java.util.ArrayList;
import java.util.List;

public class ArtistDetailsActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares it. setupViewPager reads whatever the
     * latest onCreate stored, which is null when the extra is absent.
     */
    private static String artistName;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_artist_details);

        JockeyApplication.getComponent(this).inject(this);
        Intent intent = getIntent();
        artistName = intent.getStringExtra("Artist Name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // getSupportActionBar returns the toolbar installed on the line above. When the layout
            // has no toolbar view, the title is never set.
            getSupportActionBar().setTitle(artistName);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The adapter is already attached at this point, so the tabs take their labels from its
        // getPageTitle values, in page order.
        tabLayout.setupWithViewPager(viewPager);

    }

    private void setupViewPager(ViewPager viewPager) {
        ArtistPagerAdapter adapter = new ArtistPagerAdapter(getSupportFragmentManager());
        Fragment similarArtistsFragment = new SimilarArtistsFragment();
        Fragment artistDetailsFragment = new ArtistDetailsFragment();
        Fragment artistTracksFragment = new ArtistTracksFragment();
        Bundle bundle = new Bundle();
        bundle.putString("artistName", artistName);
        similarArtistsFragment.setArguments(bundle);
        artistDetailsFragment.setArguments(bundle);
        artistTracksFragment.setArguments(bundle);

        // Insertion order sets the page order: info is page 0, tracks page 1 and similar artists
        // page 2. getItem and getPageTitle both index by that position.
        adapter.addFragment(artistDetailsFragment, getString(R.string.artist_info));
        adapter.addFragment(artistTracksFragment, getString(R.string.artist_tracks));
        adapter.addFragment(similarArtistsFragment, getString(R.string.similar_artists));
        viewPager.setAdapter(adapter);

    }

    class ArtistPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept in step by addFragment, so index i in both lists describes page i.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public ArtistPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
