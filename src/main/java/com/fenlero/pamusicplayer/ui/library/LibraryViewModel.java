/*
 * Backs the library screen through data binding. The constructor builds a pager adapter on the
 * fragment's child fragment manager and subscribes to the music store's loading flag, which drives
 * the refresh indicator. setPage records the shown tab and notifies the page, floating menu items
 * and menu visibility together, since both menu properties are computed from the page on each
 * read. Only the playlists tab has menu items, and their listeners call back into
 * onNewPlaylistClick, which finds the live PlaylistsFragment among the child fragments.
 * Preferences are injected inside the constructor, before anything can read the theme colours.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.content.Context;
import android.databinding.BaseObservable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistsFragment;
import com.fenlero.pamusicplayer.ui.library.genre.GenresFragment;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistsFragment;
import com.fenlero.pamusicplayer.view.FABMenu;

import rx.functions.Action1;

/**
 * View model of the library screen: its pages, the page shown, the refresh indicator and the
 * floating menu.
 */
public class LibraryViewModel extends BaseObservable {

    // The pages, in tab order; each tab's title is the string at the same index.
    private static final int PAGE_SONGS = 0;
    private static final int PAGE_ALBUMS = 1;
    private static final int PAGE_ARTISTS = 2;
    private static final int PAGE_GENRES = 3;
    private static final int PAGE_PLAYLISTS = 4;
    private static final int PAGE_RECOMMENDATIONS = 5;
    private static final int PAGE_CATEGORIES = 6;
    /**
     * Eight titles against seven named page constants: index 7 has no constant and is served by
     * the adapter's default case. getCount uses this array's length, so a new page needs both a
     * title here and a case in getItem.
     */
    private static final int[] PAGE_TITLES = {R.string.header_songs, R.string.header_albums,
            R.string.header_artists, R.string.header_genres, R.string.header_playlists,
            R.string.page_recommendations, R.string.page_categories, R.string.header_top_artists};

    /**
     * Package-visible and non-final so LibraryViewModelMembersInjector can assign it; it is null
     * until the constructor's injection step.
     */
    AppPreferences mPrefStore;

    private final Context mContext;
    private final FragmentManager mFragmentManager;
    private final FragmentPagerAdapter mPagerAdapter;
    /**
     * Index of the tab shown; it starts at 0, the songs page, until setPage is called.
     */
    private int mPage;
    /**
     * Mirrors the latest value from the music store's loading observable; false until the first
     * emission.
     */
    private boolean mRefreshing;

    public LibraryViewModel(BaseFragment fragment, MusicStore musicStore) {
        mContext = fragment.getContext();
        // Injection must come before any read of mPrefStore, such as getRefreshIndicatorColors.
        JockeyApplication.getComponent(mContext).injectLibraryViewModel(this);
        mFragmentManager = fragment.getChildFragmentManager();
        // Uses the child fragment manager, so the pages belong to the library fragment and
        // onNewPlaylistClick can find them there.
        mPagerAdapter = new LibraryPagerAdapter(mFragmentManager);
        // Bound to the fragment's lifecycle, so the subscription ends with the fragment instead of
        // keeping this view model alive.
        musicStore.isLoading()
                .compose(fragment.<Boolean>bindToLifecycle())
                .subscribe(new LoadingAction());
    }

    public FragmentPagerAdapter getPagerAdapter() {
        return mPagerAdapter;
    }

    public int getPage() {
        return mPage;
    }

    public void setPage(int page) {
        mPage = page;
        notifyPropertyChanged(BR.page);
        notifyPropertyChanged(BR.fabMenuItems);
        notifyPropertyChanged(BR.fabVisible);
    }

    public boolean isLibraryRefreshing() {
        return mRefreshing;
    }

    /**
     * The theme's colours.
     */
    public int[] getRefreshIndicatorColors() {
        return new int[]{mPrefStore.getPrimaryColor(), mPrefStore.getAccentColor()};
    }

    /**
     * Shown when it has items.
     */
    public boolean isFabVisible() {
        // Builds the item array only to count it: on page 4 there are 2 items, so the button is
        // visible; on any other page there are 0.
        return getFabMenuItems().length > 0;
    }

    /**
     * The playlists page offers new playlists; the other pages have no items.
     */
    public FABMenu.MenuItem[] getFabMenuItems() {
        if (mPage != PAGE_PLAYLISTS) {
            return new FABMenu.MenuItem[0];
        }
        // Each item gets its own listener carrying the auto flag: false makes a plain playlist,
        // true an auto playlist.
        return new FABMenu.MenuItem[]{
                new FABMenu.MenuItem(mContext.getString(R.string.action_new_playlist),
                        NewPlaylistClickListener.create(this, false)),
                new FABMenu.MenuItem(mContext.getString(R.string.action_new_auto_playlist),
                        NewPlaylistClickListener.create(this, true))};
    }

    void onNewPlaylistClick(boolean auto) {
        // Every PlaylistsFragment among the child fragments is told, not just the first; if none
        // is attached, nothing happens.
        for (Fragment page : mFragmentManager.getFragments()) {
            if (page instanceof PlaylistsFragment) {
                if (auto) {
                    ((PlaylistsFragment) page).newAutoPlaylist();
                } else {
                    ((PlaylistsFragment) page).newPlaylist();
                }
            }
        }
    }

    /**
     * Runs for each loading value emitted, updating the flag and then the bound refresh indicator.
     */
    private class LoadingAction implements Action1<Boolean> {

        @Override
        public void call(Boolean loading) {
            mRefreshing = loading;
            notifyPropertyChanged(BR.libraryRefreshing);
        }
    }

    private class LibraryPagerAdapter extends FragmentPagerAdapter {

        LibraryPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Positions map to the page constants. Each call makes a new fragment, and
            // FragmentPagerAdapter calls this only when it holds no fragment for that position
            // yet.
            switch (position) {
                case PAGE_SONGS:
                    return new SongsFragment();
                case PAGE_ALBUMS:
                    return new AlbumsFragment();
                case PAGE_ARTISTS:
                    return new ArtistsFragment();
                case PAGE_GENRES:
                    return new GenresFragment();
                case PAGE_PLAYLISTS:
                    return new PlaylistsFragment();
                case PAGE_RECOMMENDATIONS:
                    return new RecommendationFragment();
                case PAGE_CATEGORIES:
                    return new CategoriesFragment();
                default:
                    // The last page
                    return new TopArtistsFragment();
            }
        }

        @Override
        public int getCount() {
            return PAGE_TITLES.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Looks up the title at the same index; for example, position 4 gives
            // header_playlists.
            return mContext.getString(PAGE_TITLES[position]);
        }
    }
}
