package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.databinding.FragmentAutoPlaylistEditBinding;
import com.fenlero.pamusicplayer.model.AutoPlaylist;
import com.fenlero.pamusicplayer.model.AutoPlaylistRule;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.ArrayList;

/**
 * Creates or edits an auto playlist: its header and rules; its menu adds a rule and saves.
 */
public class PlaylistEditFragment extends BaseFragment {

    private static final String ARG_ID = "id";

    AppDatabase playlistStore;

    private AutoPlaylist mPlaylist;
    private AutoPlaylistEditViewModel mViewModel;

    /**
     * @param playlistId the auto playlist to edit, or null to make a new one
     */
    public static PlaylistEditFragment newInstance(String playlistId) {
        Bundle args = new Bundle();
        args.putString(ARG_ID, playlistId);
        PlaylistEditFragment fragment = new PlaylistEditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectPlaylistEditFragment(this);
        setHasOptionsMenu(true);
        String id = getArguments().getString(ARG_ID);
        mPlaylist = (id == null)
                ? new AutoPlaylist(null, "", true, false, 25, AutoPlaylist.RANDOM,
                        new ArrayList<AutoPlaylistRule>())
                : playlistStore.getAutoPlaylist(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentAutoPlaylistEditBinding binding = FragmentAutoPlaylistEditBinding.inflate(
                inflater, container, false);
        mViewModel = new AutoPlaylistEditViewModel(getContext(), mPlaylist);
        binding.setViewModel(mViewModel);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.fragment_playlist_edit, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_auto_playlist_add_rule) {
            mViewModel.addRule();
            return true;
        } else if (item.getItemId() == R.id.menu_auto_playlist_save) {
            // A name the header rejects keeps the editor open with its error
            if (mViewModel.validate()) {
                playlistStore.saveAutoPlaylist(mPlaylist);
                getFragmentManager().popBackStack();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
