/*
 * Builds a four-page track screen. onCreate injects dependencies, reads the track title and artist
 * name into static fields, shows the title in the toolbar when one exists, and calls
 * setupViewPager before binding the TabLayout. setupViewPager gives both names to the fragments
 * and registers each one with TrackPagerAdapter. The adapter's parallel fragment and title lists
 * back both the pager pages and the tab labels.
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
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.DetailTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.SimilarTrackFragment;
import com.fenlero.pamusicplayer.ui.library.recommendationTrack.fragment.TrackVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows one track in four tabs, using the "Track Title" and "Artist Name" intent extras.
 */
public class TrackDetailsActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares these values. setupViewPager reads
     * whatever the most recent onCreate stored, or null for a missing extra.
     */
    private static String trackTitle;
    private static String artistName;
    private ViewPager viewPager;
    private TabLayout tabLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.track_detail_activity);
        JockeyApplication.getComponent(this).inject(this);
        Intent intent = getIntent();
        // Both extras must be read before setupViewPager runs, because it puts these fields into
        // the fragments' arguments.
        trackTitle = intent.getStringExtra("Track Title");
        artistName = intent.getStringExtra("Artist Name");

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            setSupportActionBar(toolbar);

            // getSupportActionBar returns the toolbar installed on the line above. With no toolbar
            // view in the layout, the title is never set.
            getSupportActionBar().setTitle(trackTitle);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Binding after setAdapter lets each tab take its label from the adapter's getPageTitle,
        // one tab per page.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(ViewPager viewPager) {
        TrackPagerAdapter adapter = new TrackPagerAdapter(getSupportFragmentManager());
        Fragment trackVideoFragment = new TrackVideoFragment();
        Fragment detailTrackFragment = new DetailTrackFragment();
        Fragment artistDetailsFragment = new ArtistDetailsFragment();
        Fragment similarTrackFragment = new SimilarTrackFragment();
        // One Bundle carrying both "artistName" and "trackName" is shared by all four fragments.
        Bundle bundle = new Bundle();
        bundle.putString("artistName", artistName);
        bundle.putString("trackName", trackTitle);

        detailTrackFragment.setArguments(bundle);
        artistDetailsFragment.setArguments(bundle);
        trackVideoFragment.setArguments(bundle);
        similarTrackFragment.setArguments(bundle);

        // Tab order follows insertion: video first, then track info, artist info, similar tracks.
        adapter.addFragment(trackVideoFragment, getString(R.string.watch_video));
        adapter.addFragment(detailTrackFragment, getString(R.string.track_info));
        adapter.addFragment(artistDetailsFragment, getString(R.string.artist_info));
        adapter.addFragment(similarTrackFragment, getString(R.string.similar_tracks));
        viewPager.setAdapter(adapter);
    }

    class TrackPagerAdapter extends FragmentPagerAdapter {

        /**
         * Kept in step by addFragment: index i in both lists describes page i. For example,
         * getItem(1) is the track info fragment and getPageTitle(1) is its title.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TrackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Called by the pager when it needs a page. A position outside 0 to 3 throws
            // IndexOutOfBoundsException.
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
