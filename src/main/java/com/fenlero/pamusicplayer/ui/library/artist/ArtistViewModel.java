package com.fenlero.pamusicplayer.ui.library.artist;

import android.databinding.BaseObservable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GenericRequestBuilder;
import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.library.AlbumSection;
import com.fenlero.pamusicplayer.ui.library.SongSection;

import java.util.Collections;
import java.util.List;

/**
 * View model of the artist screen: a hero image over a list of the artist's albums, then their
 * songs.
 */
public class ArtistViewModel extends BaseObservable {

    private final BaseFragment mFragment;
    private final sectionadapter.SectionAdapter mAdapter = new sectionadapter.SectionAdapter();
    private final AlbumSection mAlbumSection;
    private final SongSection mSongSection;
    // The artwork of the artist's first album; none until the albums have loaded.
    private String mHeroArtUri;

    public ArtistViewModel(BaseFragment fragment) {
        mFragment = fragment;
        mAlbumSection = new AlbumSection(fragment, Collections.<Album>emptyList());
        mSongSection = new SongSection(fragment, Collections.<Song>emptyList());
        // Sections show in the order they are added, so albums always come above songs.
        mAdapter.addSection(mAlbumSection);
        mAdapter.addSection(mSongSection);
    }

    public void setAlbums(List<Album> albums) {
        mAlbumSection.setData(albums);
        mAdapter.notifyDataSetChanged();
        // An empty album list keeps the previous hero artwork and sends no change.
        if (!albums.isEmpty()) {
            mHeroArtUri = albums.get(0).getArtUri();
            // This makes the binding call getHeroImage again, which picks up the new artwork.
            notifyPropertyChanged(BR.heroImage);
        }
    }

    public void setSongs(List<Song> songs) {
        mSongSection.setData(songs);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * A square hero image: as high as the screen is wide.
     */
    public int getHeroImageHeight() {
        return mFragment.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * The artwork of the artist's first album, the placeholder when it has none.
     */
    public GenericRequestBuilder getHeroImage() {
        // mHeroArtUri is null until a non-empty album list arrives.
        return Glide.with(mFragment).load(mHeroArtUri).placeholder(R.drawable.art_album_placeholder);
    }

    public RecyclerView.Adapter getAdapter() {
        return mAdapter;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(mFragment.getActivity());
    }

    public RecyclerView.ItemDecoration[] getItemDecorations() {
        return null;
    }
}
