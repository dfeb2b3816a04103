/*
 * Supplies the song rows of a playlist to a SectionAdapter, each an inflated draggable-song layout
 * with a PlaylistSongViewModel over the section's song list. Binding gives the view model that
 * list and the row's position rather than the song alone. When an ItemTouchHelper is given,
 * pressing a row's handle starts a drag through it; with none, the handle is hidden.
 */
package com.fenlero.pamusicplayer.ui.library.playlist;

import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.fenlero.pamusicplayer.databinding.InstanceSongDragBinding;
import com.fenlero.pamusicplayer.model.Song;
import com.fenlero.pamusicplayer.ui.BaseFragment;

import java.util.List;

import sectionadapter.SectionAdapter;
import sectionadapter.SectionViewHolder;

/**
 * The song rows of a playlist; with a touch helper, touching a row's handle starts dragging it.
 */
public class PlaylistSongSection extends SectionAdapter.Section<Song> {

    private final BaseFragment mFragment;
    private final ItemTouchHelper mTouchHelper;

    public PlaylistSongSection(BaseFragment fragment, List<Song> data, ItemTouchHelper touchHelper) {
        super(data);
        mFragment = fragment;
        mTouchHelper = touchHelper;
    }

    @Override
    public SectionViewHolder<Song> createViewHolder(SectionAdapter adapter, ViewGroup parent) {
        InstanceSongDragBinding binding = InstanceSongDragBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        binding.setViewModel(new PlaylistSongViewModel(mFragment, getData()));
        // The holder is made before the listener below so the listener can name it as the row to
        // drag.
        ViewHolder holder = new ViewHolder(binding, getData());
        // A null touch helper means the rows cannot be reordered here, so the handle is removed
        // from the layout.
        if (mTouchHelper == null) {
            binding.handle.setVisibility(View.GONE);
        } else {
            binding.handle.setOnTouchListener(new HandleTouchListener(mTouchHelper, holder));
        }
        return holder;
    }

    private static class ViewHolder extends SectionViewHolder<Song> {

        private final InstanceSongDragBinding mBinding;
        private final List<Song> mSongs;

        ViewHolder(InstanceSongDragBinding binding, List<Song> songs) {
            super(binding.getRoot());
            mBinding = binding;
            mSongs = songs;
        }

        @Override
        public void bind(Song item, int position) {
            // The position is used as an index into mSongs, so it must match the song's index in
            // that list.
            mBinding.getViewModel().setSong(mSongs, position);
            mBinding.executePendingBindings();
        }
    }

    private static class HandleTouchListener implements View.OnTouchListener {

        private final ItemTouchHelper mTouchHelper;
        private final ViewHolder mHolder;

        HandleTouchListener(ItemTouchHelper touchHelper, ViewHolder holder) {
            mTouchHelper = touchHelper;
            mHolder = holder;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Only the initial press starts the drag; the move and up events that follow are
            // ignored here.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                mTouchHelper.startDrag(mHolder);
            }
            // Returning false leaves the event unconsumed, so the view's other touch handling
            // still receives it.
            return false;
        }
    }
}
