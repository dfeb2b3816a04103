/*
 * Builds the library screen from a data binding whose view model gets this fragment and the
 * injected music store. Tabs are linked to the pager after the binding has run. The options menu
 * offers a rescan of the music store and opens search.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.databinding.FragmentLibraryBinding;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.ui.search.SearchActivity;

/**
 * The library screen: toolbar, tabs over the pager of library pages, the floating menu and the
 * refresh indicator.
 */
public class LibraryFragment extends BaseFragment {

    MusicStore musicStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectLibraryFragment(this);
        // Without this call the host never calls onCreateOptionsMenu here, and the refresh and
        // search items do not appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentLibraryBinding binding = FragmentLibraryBinding.inflate(inflater, container, false);
        // musicStore was injected in onCreate, which runs before onCreateView, so it is set here.
        binding.setViewModel(new LibraryViewModel(this, musicStore));
        // The pager needs its adapter before the tabs are made from it.
        binding.executePendingBindings();
        binding.libraryTabs.setupWithViewPager(binding.libraryPager);
        ((AppCompatActivity) getActivity()).setSupportActionBar(binding.toolbar);
        return binding.getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.library, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_library_refresh) {
            musicStore.refresh();
            return true;
        } else if (item.getItemId() == R.id.menu_library_search) {
            startActivity(SearchActivity.newIntent(getContext()));
            return true;
        }
        // Any other item falls through to the base handling.
        return super.onOptionsItemSelected(item);
    }
}
