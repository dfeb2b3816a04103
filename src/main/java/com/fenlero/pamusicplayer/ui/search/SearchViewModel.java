/*
 * Holds the search screen's list state: five sections in one SectionAdapter, which setSearchQuery
 * refills. Each non-empty query starts five searches, four on the music store and one on the
 * playlist store. Each result list goes through a SearchResultConsumer into its own section, and
 * errors go to SearchErrorConsumer. The subscriptions are gathered in mSearches so the next query
 * can cancel them before starting its own. getAdapter, getLayoutManager and getItemDecorations
 * supply the list view.
 */
package com.fenlero.pamusicplayer.ui.search;

import android.databinding.BaseObservable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.database.Artist;
import com.fenlero.pamusicplayer.database.Genre;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.PlaylistEntry;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.AlbumSection;
import com.fenlero.pamusicplayer.ui.library.SongSection;
import com.fenlero.pamusicplayer.ui.library.artist.ArtistSection;
import com.fenlero.pamusicplayer.ui.library.genre.GenreSection;
import com.fenlero.pamusicplayer.ui.library.playlist.PlaylistSection;
import com.fenlero.pamusicplayer.view.DividerItemDecoration;

import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import sectionadapter.SectionAdapter;

/**
 * View model of the search screen: the list it shows. One section per kind of result (songs,
 * albums, artists, genres, playlists), each filled by the stores' search for the current query.
 * An empty query shows no results.
 */
public class SearchViewModel extends BaseObservable {

    private final BaseFragment mFragment;
    private final MusicStore mMusicStore;
    private final AppDatabase mPlaylistStore;

    private final SectionAdapter mAdapter;
    private final SongSection mSongSection;
    private final AlbumSection mAlbumSection;
    private final ArtistSection mArtistSection;
    private final GenreSection mGenreSection;
    private final PlaylistSection mPlaylistSection;

    // The searches of the current query; a new query drops the results of the previous one.
    private final CompositeSubscription mSearches = new CompositeSubscription();
    /**
     * Starts empty, matching the sections' empty data, and is kept trimmed by setSearchQuery.
     */
    private String mQuery = "";

    public SearchViewModel(BaseFragment fragment, MusicStore musicStore, AppDatabase playlistStore) {
        mFragment = fragment;
        mMusicStore = musicStore;
        mPlaylistStore = playlistStore;

        // Each section starts with no rows, so the list is empty before the first query.
        mSongSection = new SongSection(fragment, Collections.<Song>emptyList());
        mAlbumSection = new AlbumSection(fragment, Collections.<Album>emptyList());
        mArtistSection = new ArtistSection(fragment, Collections.<Artist>emptyList());
        mGenreSection = new GenreSection(fragment, Collections.<Genre>emptyList());
        mPlaylistSection = new PlaylistSection(fragment, Collections.<PlaylistEntry>emptyList());
        mAdapter = new SectionAdapter();
        mAdapter.addSection(mSongSection);
        mAdapter.addSection(mAlbumSection);
        mAdapter.addSection(mArtistSection);
        mAdapter.addSection(mGenreSection);
        mAdapter.addSection(mPlaylistSection);
    }

    public String getSearchQuery() {
        return mQuery;
    }

    /**
     * The query is trimmed before use: "  rock " is searched as "rock", and null or "   " becomes
     * "", which empties all five sections without searching.
     */
    public void setSearchQuery(String query) {
        mQuery = query == null ? "" : query.trim();
        // Clearing unsubscribes the previous query's searches, so a slow result for an older query
        // cannot overwrite the newer one's; the set stays usable for the new searches added below.
        mSearches.clear();
        if (mQuery.isEmpty()) {
            mSongSection.setData(Collections.<Song>emptyList());
            mAlbumSection.setData(Collections.<Album>emptyList());
            mArtistSection.setData(Collections.<Artist>emptyList());
            mGenreSection.setData(Collections.<Genre>emptyList());
            mPlaylistSection.setData(Collections.<PlaylistEntry>emptyList());
            // A single refresh after all five sections change.
            mAdapter.notifyDataSetChanged();
            return;
        }
        // Each search replaces only its own section when its list arrives, so sections update
        // independently, in whatever order the results come.
        search(mMusicStore.searchForSongs(mQuery), mSongSection);
        search(mMusicStore.searchForAlbums(mQuery), mAlbumSection);
        search(mMusicStore.searchForArtists(mQuery), mArtistSection);
        search(mMusicStore.searchForGenres(mQuery), mGenreSection);
        search(mPlaylistStore.searchForPlaylists(mQuery), mPlaylistSection);
    }

    private <T> void search(Observable<List<T>> results, SectionAdapter.Section<T> section) {
        // The result stream passes through the fragment's bindToLifecycle transformer before
        // subscribing, and the subscription joins mSearches so the next query can drop it.
        mSearches.add(results.compose(mFragment.<List<T>>bindToLifecycle())
                .subscribe(new SearchResultConsumer<T>(section, mAdapter),
                        SearchErrorConsumer.getInstance()));
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // A new one each time: a layout manager belongs to one RecyclerView, and the fragment's
        // view can be made again.
        return new LinearLayoutManager(mFragment.getContext());
    }

    public RecyclerView.ItemDecoration[] getItemDecorations() {
        // A new array and decoration per call, each made with the fragment's current context.
        return new RecyclerView.ItemDecoration[]{new DividerItemDecoration(mFragment.getContext())};
    }
}
