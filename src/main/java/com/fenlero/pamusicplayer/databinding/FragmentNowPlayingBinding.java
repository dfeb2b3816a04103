/*
 * Abstract binding for the now-playing screen that holds its artwork container, collapsing
 * toolbar, artwork view, gesture frame, sleep-timer view and toolbar, plus a
 * NowPlayingArtworkViewModel. Subclasses pass in views they have already found and implement
 * setArtworkViewModel, and mArtworkViewModel is protected so they can keep the model there.
 */
package com.fenlero.pamusicplayer.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingArtworkViewModel;
import com.fenlero.pamusicplayer.view.GestureView;
import com.fenlero.pamusicplayer.view.TimeView;

public abstract class FragmentNowPlayingBinding extends ViewDataBinding {

    public final FrameLayout artworkContainer;

    public final CollapsingToolbarLayout collapsingToolbar;

    public final View nowPlayingArtwork;

    public final GestureView nowPlayingGestureFrame;

    public final TimeView nowPlayingSleepTimer;

    public final Toolbar nowPlayingToolbar;

    protected NowPlayingArtworkViewModel mArtworkViewModel;

    /**
     * localFieldCount goes straight to ViewDataBinding and sets how many observed slots a subclass
     * can use.
     */
    protected FragmentNowPlayingBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout artworkContainer,
            CollapsingToolbarLayout collapsingToolbar, View nowPlayingArtwork, GestureView nowPlayingGestureFrame,
            TimeView nowPlayingSleepTimer, Toolbar nowPlayingToolbar) {
        super(bindingComponent, root, localFieldCount);
        this.artworkContainer = artworkContainer;
        this.collapsingToolbar = collapsingToolbar;
        this.nowPlayingArtwork = nowPlayingArtwork;
        this.nowPlayingGestureFrame = nowPlayingGestureFrame;
        this.nowPlayingSleepTimer = nowPlayingSleepTimer;
        this.nowPlayingToolbar = nowPlayingToolbar;
    }

    public abstract void setArtworkViewModel(com.fenlero.pamusicplayer.ui.nowplaying.NowPlayingArtworkViewModel artworkViewModel);
}
