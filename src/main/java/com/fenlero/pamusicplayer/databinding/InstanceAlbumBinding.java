/*
 * Binds one album row (art image, title, detail text, menu icon and the clickable frame) to an
 * AlbumViewModel. Slot 3 watches the view model itself, and slots 0, 1, 2 and 4 watch the
 * ObservableInt and ObservableField values it hands out for colors and artwork. Each slot's change
 * handler sets one bit in mDirtyFlags. executeBindings then re-reads and re-registers only the
 * affected observables before writing to the views. Bit 0x8 (view model replaced) and bit 0x20
 * (full refresh from invalidateAll) are part of every mask, so either one refreshes the whole row.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.ui.library.AlbumViewModel;

public class InstanceAlbumBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    public final android.widget.ImageView albumArt;
    public final android.widget.TextView albumDetail;
    public final android.widget.ImageView albumMenu;
    public final android.widget.TextView albumTitle;
    public final android.widget.FrameLayout albumView;
    private AlbumViewModel mViewModel;
    private long mDirtyFlags = -1L;

    public InstanceAlbumBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 is the number of observable slots (0 to 4, one per onFieldChange case). The 5 passed
        // to mapBindings covers the five views, with the root frame at index 0.
        super(bindingComponent, root, 5);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.albumArt = ((android.widget.ImageView) bindings[1]);
        this.albumArt.setTag(null);
        this.albumDetail = ((android.widget.TextView) bindings[3]);
        this.albumDetail.setTag(null);
        this.albumMenu = ((android.widget.ImageView) bindings[4]);
        this.albumMenu.setTag(null);
        this.albumTitle = ((android.widget.TextView) bindings[2]);
        this.albumTitle.setTag(null);
        this.albumView = ((android.widget.FrameLayout) bindings[0]);
        this.albumView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask in executeBindings (0x28, 0x29, 0x2a, 0x2c and 0x38), so
            // this forces a full pass.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any id other than BR.viewModel returns false, and a value that is not an AlbumViewModel
        // throws ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((AlbumViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(AlbumViewModel ViewModel) {
        // Slot 3 holds the view model, matching case 3 in onFieldChange. The other slots are
        // filled during executeBindings from whatever observables this view model returns.
        updateRegistration(0x3, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    public AlbumViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot number chooses the handler, and each handler casts the source to the type
        // registered in that slot. An unknown slot returns false, which schedules nothing.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelTitleTextColor((android.databinding.ObservableInt) object, fieldId);
            case 1:
                return onChangeViewModelArtistTextColor((android.databinding.ObservableInt) object, fieldId);
            case 2:
                return onChangeViewModelArtistImage((android.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3:
                return onChangeViewModel((AlbumViewModel) object, fieldId);
            case 4:
                return onChangeViewModelBackgroundColor((android.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelTitleTextColor(android.databinding.ObservableInt viewModelTitleTextColor, int fieldId) {
        // An observable value reports its changes with fieldId 0, so a title color set() marks bit
        // 0x1. Any other id is ignored.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelArtistTextColor(android.databinding.ObservableInt viewModelArtistTextColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelArtistImage(android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelArtistImage, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModel(AlbumViewModel viewModel, int fieldId) {
        // Only a whole-object change (fieldId 0) marks 0x8. Named property ids are not mapped, so
        // the title, artist and click listeners refresh only when the view model is replaced or
        // invalidateAll runs.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelBackgroundColor(android.databinding.ObservableInt viewModelBackgroundColor, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The snapshot and clear happen together under the lock, so changes that arrive while
            // the views are being written set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelTitleTextColorGet = 0;
        android.databinding.ObservableInt viewModelTitleTextColor = null;
        android.databinding.ObservableInt viewModelArtistTextColor = null;
        int viewModelArtistTextColorGet = 0;
        android.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelArtistImage = null;
        android.view.View.OnClickListener viewModelOnClickMenu = null;
        android.graphics.drawable.Drawable viewModelArtistImageGet = null;
        java.lang.String viewModelAlbumArtist = null;
        java.lang.String viewModelAlbumTitle = null;
        // With a null view model every observable local stays null and every value local keeps its
        // default: null text, null listeners and null drawable, and colors of 0.
        AlbumViewModel viewModel = mViewModel;
        android.view.View.OnClickListener viewModelOnClickAlbum = null;
        int viewModelBackgroundColorGet = 0;
        android.databinding.ObservableInt viewModelBackgroundColor = null;

        if ((dirtyFlags & 0x3fL) != 0) {


            // Each mask is one property bit plus 0x8 and 0x20. For example, titleTextColor.set()
            // marks 0x1: 0x1 & 0x29 is nonzero, so the title color is re-read, but 0x1 & 0x28 is
            // zero, so the texts and listeners are left alone.
            if (((dirtyFlags & 0x29L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.titleTextColor
                    viewModelTitleTextColor = viewModel.getTitleTextColor();
                }
                // Registers in slot 0 on every pass, even with a null value, so the slot always
                // follows whichever ObservableInt the view model returns now rather than an older
                // one.
                updateRegistration(0, viewModelTitleTextColor);


                if (viewModelTitleTextColor != null) {
                    // read viewModel.titleTextColor.get()
                    viewModelTitleTextColorGet = viewModelTitleTextColor.get();
                }
            }
            // 0x28 has no bit of its own. The plain getters and the listener factories are read
            // only after the view model is replaced or invalidated, never after an observable
            // change.
            if (((dirtyFlags & 0x28L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.onClickMenu()
                    viewModelOnClickMenu = viewModel.onClickMenu();
                    // read viewModel.albumArtist
                    viewModelAlbumArtist = viewModel.getAlbumArtist();
                    // read viewModel.albumTitle
                    viewModelAlbumTitle = viewModel.getAlbumTitle();
                    // read viewModel.onClickAlbum()
                    viewModelOnClickAlbum = viewModel.onClickAlbum();
                }
            }
            if (((dirtyFlags & 0x2aL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.artistTextColor
                    viewModelArtistTextColor = viewModel.getArtistTextColor();
                }
                // Slot 1 is re-pointed the same way as slot 0, so swapping the ObservableInt
                // inside the view model is picked up on this pass.
                updateRegistration(1, viewModelArtistTextColor);


                if (viewModelArtistTextColor != null) {
                    // read viewModel.artistTextColor.get()
                    viewModelArtistTextColorGet = viewModelArtistTextColor.get();
                }
            }
            if (((dirtyFlags & 0x2cL) != 0)) {

                if (viewModel != null) {
                    // read viewModel.artistImage
                    viewModelArtistImage = viewModel.getArtistImage();
                }
                // Slot 2 follows the current ObservableField, and a null field leaves the drawable
                // null so the art image is cleared.
                updateRegistration(2, viewModelArtistImage);


                if (viewModelArtistImage != null) {
                    // read viewModel.artistImage.get()
                    viewModelArtistImageGet = viewModelArtistImage.get();
                }
            }
            if (((dirtyFlags & 0x38L) != 0)) {

                if (viewModel != null) {
                    // read viewModel.backgroundColor
                    viewModelBackgroundColor = viewModel.getBackgroundColor();
                }
                // Slot 4 follows the background color observable. Its bit 0x10 joins 0x8 and 0x20
                // in the mask 0x38.
                updateRegistration(4, viewModelBackgroundColor);


                if (viewModelBackgroundColor != null) {
                    // read viewModel.backgroundColor.get()
                    viewModelBackgroundColorGet = viewModelBackgroundColor.get();
                }
            }
        }
        // The view writes repeat the read masks, so each view is written only in a pass where its
        // value was read.
        if ((dirtyFlags & 0x2cL) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.albumArt, viewModelArtistImageGet);
        }
        if ((dirtyFlags & 0x2aL) != 0) {

            this.albumDetail.setTextColor(viewModelArtistTextColorGet);
        }
        // All four values in this block come from one mask, so the artist text, title text and
        // both click listeners are always written together.
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.albumDetail, viewModelAlbumArtist);
            this.albumMenu.setOnClickListener(viewModelOnClickMenu);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.albumTitle, viewModelAlbumTitle);
            this.albumView.setOnClickListener(viewModelOnClickAlbum);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            this.albumTitle.setTextColor(viewModelTitleTextColorGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // Converters wraps the color int in a drawable for setBackground. When the view model
            // or its observable is null, the color stays 0.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.albumView, android.databinding.adapters.Converters.convertColorToDrawable(viewModelBackgroundColorGet));
        }
    }

    public static InstanceAlbumBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static InstanceAlbumBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<InstanceAlbumBinding>inflate(inflater, R.layout.instance_album, root, attachToRoot, bindingComponent);
    }

    public static InstanceAlbumBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The view must carry the instance_album layout tag. Any other tag, including null, throws
        // before construction.
        if (!"layout/instance_album_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InstanceAlbumBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.titleTextColor
        flag 1 (0x2L): viewModel.artistTextColor
        flag 2 (0x4L): viewModel.artistImage
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): viewModel.backgroundColor
        flag 5 (0x20L): null
    flag mapping end*/
}
