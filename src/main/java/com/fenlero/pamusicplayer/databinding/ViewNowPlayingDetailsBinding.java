/*
 * Binds a NowPlayingControllerViewModel's song title, artist name and album name to three
 * TextViews, and its more-info click listener to a menu button. Each property notification sets
 * its own bit in mDirtyFlags: 1 view model, 2 title, 4 artist, 8 album, 16 full refresh.
 * executeBindings then reads and writes only the views whose mask includes a set bit. A view-model
 * swap or a full refresh touches every view, while a single property change touches only its own
 * view.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingControllerViewModel;

public class ViewNowPlayingDetailsBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    public final TextView nowPlayingDetailAlbum;
    public final TextView nowPlayingDetailArtist;
    public final ImageButton nowPlayingDetailMenu;
    public final TextView nowPlayingDetailTitle;

    public final ConstraintLayout songInfo;

    private NowPlayingControllerViewModel mViewModel;

    /**
     * All bits set until the constructor's invalidateAll narrows this to the full-refresh bit 16.
     */
    private long mDirtyFlags = -1L;

    public ViewNowPlayingDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observable slot, index 0, used for the view model.
        super(bindingComponent, root, 1);

        // View indices: 0 the songInfo layout, 1 title, 2 artist, 3 album, 4 menu button.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        nowPlayingDetailAlbum = (TextView) bindings[3];
        nowPlayingDetailAlbum.setTag(null);
        nowPlayingDetailArtist = (TextView) bindings[2];
        nowPlayingDetailArtist.setTag(null);
        nowPlayingDetailMenu = (ImageButton) bindings[4];
        nowPlayingDetailMenu.setTag(null);
        nowPlayingDetailTitle = (TextView) bindings[1];
        nowPlayingDetailTitle.setTag(null);
        songInfo = (ConstraintLayout) bindings[0];
        songInfo.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 16 is part of every mask in executeBindings, so all four views are rewritten.
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * True only for the viewModel id; a wrongly typed value under that id throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((NowPlayingControllerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(NowPlayingControllerViewModel viewModel) {
        // Registers for the new view model's property notifications in slot 0, so they arrive at
        // onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public NowPlayingControllerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int index, Object observable, int fieldId) {
        switch (index) {
            case 0:
                return onChangeViewModel((NowPlayingControllerViewModel) observable, fieldId);
        }
        return false;
    }

    /**
     * Id 0 means every property changed and maps to the view-model bit, which every mask includes.
     * Unmatched property ids return false and trigger no rebind.
     */
    private boolean onChangeViewModel(NowPlayingControllerViewModel vm, int id) {
        switch (id) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 1L;
                }
                return true;
            case BR.songTitle:
                synchronized (this) {
                    mDirtyFlags |= 2L;
                }
                return true;
            case BR.artistName:
                synchronized (this) {
                    mDirtyFlags |= 4L;
                }
                return true;
            case BR.albumName:
                synchronized (this) {
                    mDirtyFlags |= 8L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirty = 0;
        synchronized(this) {
            // The flags are taken and zeroed under the lock, so a change arriving while binding
            // runs sets fresh bits for the next pass instead of being lost.
            dirty = mDirtyFlags;
            mDirtyFlags = 0;
        }

        String song = null;
        View.OnClickListener onInfoClick = null;
        String album = null;
        String artist = null;

        NowPlayingControllerViewModel vm = mViewModel;

        // 31 covers all five bits, so any pending change enters this block.
        if ((dirty & 31L) != 0L) {
            // album name
            if ((dirty & 25L) != 0L) {
                if (vm != null) {
                    album = vm.getAlbumName();
                }
            }
            // on info click
            if ((dirty & 17L) != 0L) {
                if (vm != null) {
                    onInfoClick = vm.onMoreInfoClick();
                }
            }
            // song title
            if ((dirty & 19L) != 0L) {
                if (vm != null) {
                    song = vm.getSongTitle();
                }
            }
            // artist name
            if ((dirty & 21L) != 0L) {
                if (vm != null) {
                    artist = vm.getArtistName();
                }
            }
        }
        // binding
        if ((dirty & 25L) != 0L) {
            // With no view model the text is null, which clears the view.
            TextViewBindingAdapter.setText(this.nowPlayingDetailAlbum, album);
        }
        if ((dirty & 21L) != 0L) {
            TextViewBindingAdapter.setText(this.nowPlayingDetailArtist, artist);
        }
        if ((dirty & 17L) != 0L) {
            // bind click
            this.nowPlayingDetailMenu.setOnClickListener(onInfoClick);
        }
        if ((dirty & 19L) != 0L) {
            TextViewBindingAdapter.setText(this.nowPlayingDetailTitle, song);
        }
    }

    public static ViewNowPlayingDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root view carries this layout's tag.
        if (!"layout/view_now_playing_details_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewNowPlayingDetailsBinding(bindingComponent, view);
    }

}
