/*
 * Binds the mini player's views to a MiniplayerViewModel: the artwork image, the progress bar, the
 * play and skip buttons with their click listeners, and the title and artist text. Besides the
 * model, it observes three nested observables taken from it (progress, songDuration and artwork),
 * each in its own slot, so a change to one of them marks only its own dirty bit. executeBindings
 * reads the flagged values, re-points each nested slot at the observable the model returns now,
 * and then updates the views. After construction, mDirtyFlags is only read or written while
 * holding the lock on this.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerViewModel;

public class FragmentMiniplayerBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Only the button container is looked up by id, at slot 7; slots 0 to 6 are the bound
        // views.
        sViewsWithIds.put(R.id.miniplayer_button_container, 7);
    }

    public final RelativeLayout miniplayer;

    public final ImageView miniplayerArtwork;

    public final LinearLayout miniplayerButtonContainer;

    public final ImageButton miniplayerPlayButton;

    public final ProgressBar miniplayerProgress;

    public final ImageButton miniplayerSkipButton;

    public final TextView miniplayerSongDetail;

    public final TextView miniplayerSongTitle;

    private MiniplayerViewModel mViewModel;
    /**
     * Bits: 0x1 progress, 0x2 songDuration, 0x4 whole view model, 0x8 artwork, 0x10
     * togglePlayIcon, 0x20 songTitle, 0x40 songArtist, 0x80 full rebind. Because it starts at -1,
     * hasPendingBindings stays true until the first rebind.
     */
    private long mDirtyFlags = -1L;

    public FragmentMiniplayerBinding(DataBindingComponent bindingComponent, View root) {
        // Four observed slots: 0 progress, 1 songDuration, 2 the view model, 3 artwork;
        // onFieldChange switches on these numbers.
        super(bindingComponent, root, 4);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.miniplayer = (RelativeLayout) bindings[0];
        this.miniplayer.setTag(null);
        this.miniplayerArtwork = (ImageView) bindings[1];
        this.miniplayerArtwork.setTag(null);
        this.miniplayerButtonContainer = (LinearLayout) bindings[7];
        this.miniplayerPlayButton = (ImageButton) bindings[3];
        this.miniplayerPlayButton.setTag(null);
        this.miniplayerProgress = (ProgressBar) bindings[2];
        this.miniplayerProgress.setTag(null);
        this.miniplayerSkipButton = (ImageButton) bindings[4];
        this.miniplayerSkipButton.setTag(null);
        this.miniplayerSongDetail = (TextView) bindings[6];
        this.miniplayerSongDetail.setTag(null);
        this.miniplayerSongTitle = (TextView) bindings[5];
        this.miniplayerSongTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((MiniplayerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(MiniplayerViewModel ViewModel) {
        // The model sits in slot 2 because slots 0, 1 and 3 hold its nested observables. Bit 0x4
        // selects every view update, since each mask in executeBindings includes it, so the nested
        // observables are re-read from the new model in that pass.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // viewModel
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public MiniplayerViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The casts depend on the slot numbers given to updateRegistration: slots 0 and 1 hold an
        // ObservableInt, and slot 3 holds an ObservableField of Bitmap.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgress((ObservableInt) object, fieldId);
            case 1 :
                return onChangeViewModelSongDuration((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModel((MiniplayerViewModel) object, fieldId);
            case 3 :
                return onChangeViewModelArtwork((ObservableField<Bitmap>) object, fieldId);
        }
        return false;
    }
    /**
     * For an ObservableInt, fieldId 0 is the change of its value; any other id is ignored.
     */
    private boolean onChangeViewModelProgress(ObservableInt ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSongDuration(ObservableInt ViewModelSongDuration, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Property ids from the model map to bits 0x10, 0x20 and 0x40, and fieldId 0 marks the whole
     * model. A notification for any other id, such as progress, returns false, because those
     * values are observed in their own slots.
     */
    private boolean onChangeViewModel(MiniplayerViewModel ViewModel, int fieldId) {
        // all properties
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // togglePlayIcon
        else if (fieldId == BR.togglePlayIcon) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // songTitle
        else if (fieldId == BR.songTitle) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // songArtist
        else if (fieldId == BR.songArtist) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelArtwork(ObservableField<Bitmap> ViewModelArtwork, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes and clears the flags under the lock, so changes during this pass land in the
            // next one.
            mDirtyFlags = 0;
        }
        android.databinding.ObservableInt viewModelProgress = null;
        com.fenlero.pamusicplayer.ui.nowplaying.MiniplayerViewModel viewModel = mViewModel;
        int viewModelSongDurationGet = 0;
        int viewModelProgressGet = 0;
        android.graphics.drawable.Drawable viewModelTogglePlayIcon = null;
        android.databinding.ObservableField<android.graphics.Bitmap> viewModelArtwork = null;
        java.lang.String viewModelSongArtist = null;
        java.lang.String viewModelSongTitle = null;
        android.databinding.ObservableInt viewModelSongDuration = null;
        android.view.View.OnClickListener viewModelOnClickSkip = null;
        android.view.View.OnClickListener viewModelOnClickTogglePlay = null;
        android.graphics.Bitmap viewModelArtworkGet = null;

        if ((dirtyFlags & 0xffL) != 0) {


                // 0x85 is the progress bit plus the model bit and the full-rebind bit. For
                // example, a progress change sets only 0x1, so only this block and setProgress
                // run, leaving the buttons and text untouched.
                if ((dirtyFlags & 0x85L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.progress
                            viewModelProgress = viewModel.getProgress();
                        }
                        // Re-points slot 0 at whatever observable the model returns now, so a
                        // replaced ObservableInt is followed; with no model this passes null and
                        // slot 0 stops observing.
                        updateRegistration(0, viewModelProgress);


                        if (viewModelProgress != null) {
                            // read viewModel.progress.get()
                            viewModelProgressGet = viewModelProgress.get();
                        }
                }
                // No property bit is in 0x84, so the click listeners are fetched only when the
                // model is set or on a full rebind, and onClickSkip and onClickTogglePlay are
                // called each time.
                if ((dirtyFlags & 0x84L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.onClickSkip()
                            viewModelOnClickSkip = viewModel.onClickSkip();
                            // read viewModel.onClickTogglePlay()
                            viewModelOnClickTogglePlay = viewModel.onClickTogglePlay();
                        }
                }
                if ((dirtyFlags & 0x86L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.songDuration
                            viewModelSongDuration = viewModel.getSongDuration();
                        }
                        // Same re-pointing as for progress, in slot 1, so the bar's maximum
                        // follows a replaced duration observable.
                        updateRegistration(1, viewModelSongDuration);


                        if (viewModelSongDuration != null) {
                            // read viewModel.songDuration.get()
                            viewModelSongDurationGet = viewModelSongDuration.get();
                        }
                }
                if ((dirtyFlags & 0x94L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.togglePlayIcon
                            viewModelTogglePlayIcon = viewModel.getTogglePlayIcon();
                        }
                }
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.songArtist
                            viewModelSongArtist = viewModel.getSongArtist();
                        }
                }
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.songTitle
                            viewModelSongTitle = viewModel.getSongTitle();
                        }
                }
                // A change to the artwork field itself (0x8) or to the whole model re-reads the
                // Bitmap; a null model or null field passes a null Bitmap to setArtwork.
                if ((dirtyFlags & 0x8cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.artwork
                            viewModelArtwork = viewModel.getArtwork();
                        }
                        updateRegistration(3, viewModelArtwork);


                        if (viewModelArtwork != null) {
                            // read viewModel.artwork.get()
                            viewModelArtworkGet = viewModelArtwork.get();
                        }
                }
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            com.fenlero.pamusicplayer.binding.ViewPropertyBindingAdapter.setArtwork(this.miniplayerArtwork, viewModelArtworkGet);
        }
        if ((dirtyFlags & 0x94L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.miniplayerPlayButton, viewModelTogglePlayIcon);
        }
        if ((dirtyFlags & 0x84L) != 0) {

            this.miniplayerPlayButton.setOnClickListener(viewModelOnClickTogglePlay);
            this.miniplayerSkipButton.setOnClickListener(viewModelOnClickSkip);
        }
        if ((dirtyFlags & 0x86L) != 0) {

            // setMax runs before setProgress, so when duration and progress change in the same
            // pass, the progress is limited by the new maximum rather than the old one.
            this.miniplayerProgress.setMax(viewModelSongDurationGet);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            this.miniplayerProgress.setProgress(viewModelProgressGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // The detail line shows only the artist.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.miniplayerSongDetail, viewModelSongArtist);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.miniplayerSongTitle, viewModelSongTitle);
        }
    }

    public static FragmentMiniplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMiniplayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<FragmentMiniplayerBinding>inflate(inflater, R.layout.fragment_miniplayer, root, attachToRoot, bindingComponent);
    }

    public static FragmentMiniplayerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag, so a view from another layout
        // cannot be bound here.
        if (!"layout/fragment_miniplayer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMiniplayerBinding(bindingComponent, view);
    }
}
