/*
 * Hosts the auto playlist editor. newInstance stores an id argument, and onCreate injects the
 * playlist store and then loads that playlist or builds a new one. onCreateView wraps the editor
 * layout in a toolbar layout and binds it to an AutoPlaylistEditViewModel over the same playlist
 * object. The toolbar menu adds a rule or, once the header accepts the name, saves the playlist
 * and pops this fragment off the back stack.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.databinding.FragmentAutoPlaylistEditBinding;
import com.fenlero.pamusicplayer.databinding.FragmentBaseToolbarBinding;
import com.fenlero.pamusicplayer.model.AutoPlaylist;
import com.fenlero.pamusicplayer.model.AutoPlaylistRule;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.ArrayList;

/**
 * Creates or edits an auto playlist: its header and rules, under a toolbar whose menu adds a rule
 * and saves.
 */
public class PlaylistEditFragment extends BaseFragment implements Toolbar.OnMenuItemClickListener {

    /**
     * This is the argument key for the playlist id; an absent or null value means a new playlist.
     */
    private static final String ARG_ID = "id";

    /**
     * Package-private for the members injector; it is null until onCreate injects it.
     */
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
        // getArguments must be non-null, so the fragment has to be made through newInstance.
        String id = getArguments().getString(ARG_ID);
        // With no id, a new AutoPlaylist is built from fixed defaults and a new mutable rule list
        // that addRule can append to. Otherwise, the stored playlist is read directly from the
        // store.
        mPlaylist = (id == null)
                ? new AutoPlaylist(null, "", true, false, 25, AutoPlaylist.RANDOM,
                        new ArrayList<AutoPlaylistRule>())
                : playlistStore.getAutoPlaylist(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        FragmentBaseToolbarBinding base = FragmentBaseToolbarBinding.inflate(inflater, container,
                false);
        Toolbar toolbar = base.toolbarContainer.toolbar;
        // The title depends only on whether the playlist has an id.
        toolbar.setTitle(mPlaylist.getId() == null ? R.string.action_new_auto_playlist
                : R.string.action_edit);
        toolbar.inflateMenu(R.menu.fragment_playlist_edit);
        toolbar.setOnMenuItemClickListener(this);
        // The editor layout is inflated straight into the base layout's contents container, and
        // the base root is what the fragment returns.
        FragmentAutoPlaylistEditBinding binding = FragmentAutoPlaylistEditBinding.inflate(
                inflater, base.fragmentContents, true);
        // The view model is rebuilt on each view creation but wraps the same mPlaylist, so edits
        // survive a new view while the fragment lives.
        mViewModel = new AutoPlaylistEditViewModel(getContext(), mPlaylist);
        binding.setViewModel(mViewModel);
        return base.getRoot();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_auto_playlist_add_rule) {
            mViewModel.addRule();
            return true;
        } else if (item.getItemId() == R.id.menu_auto_playlist_save) {
            // A name the header rejects keeps the editor open with its error
            if (mViewModel.validate()) {
                // The whole mPlaylist is written, carrying every edit the header and rule rows
                // made to it, and then the editor closes.
                playlistStore.saveAutoPlaylist(mPlaylist);
                getFragmentManager().popBackStack();
            }
            return true;
        }
        // Returning false leaves any other menu item unhandled.
        return false;
    }
}
