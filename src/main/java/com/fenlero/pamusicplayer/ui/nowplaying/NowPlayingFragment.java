/*
 * Shows the current song's artwork, title and control panel, hosts the queue as a child fragment,
 * and runs the toolbar menu and the sleep timer dialog. onCreateView subscribes to the player
 * controller's playing flag, playback state, sleep timer end time and song title. The static
 * update methods copy those values into mPlaying, mPlayerState and the views. Taps and flings on
 * the artwork, menu picks and dialog buttons read that cached state and call the player
 * controller. The sleep timer runs its own once-a-second countdown subscription, which is replaced
 * each time a new end time arrives.
 */
package com.fenlero.pamusicplayer.ui.nowplaying;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.PopupMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.database.AppPreferences;
import com.fenlero.pamusicplayer.databinding.FragmentNowPlayingBinding;
import com.fenlero.pamusicplayer.databinding.ViewNowPlayingControlPanelBinding;
import com.fenlero.pamusicplayer.player.PlaybackState;
import com.fenlero.pamusicplayer.player.PlayerController;
import com.fenlero.pamusicplayer.ui.BaseFragment;
import com.fenlero.pamusicplayer.view.GestureView;
import com.fenlero.pamusicplayer.view.TimeView;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The now-playing screen: the artwork with its gestures and the sleep timer countdown, the
 * toolbar menu, the control panel and the queue.
 */
public class NowPlayingFragment extends BaseFragment
        implements DialogClickHandler, GestureView.OnGestureListener {

    /**
     * Both fields are package-private so the injector in this package can set them. They stay null
     * until onCreate has run injection.
     */
    AppPreferences prefStore;
    PlayerController playerController;

    private FragmentNowPlayingBinding mBinding;
    /**
     * The running countdown, if any. It is stopped when a new end time arrives and when the time
     * runs out.
     */
    private Subscription mSleepTimerSubscription;
    /**
     * The picker of the dialog shown most recently; onDialogButtonClick reads the minutes from it.
     */
    private NumberPicker mSleepTimerPicker;
    /**
     * The last playing flag received. It is false until the first one arrives, so a tap before
     * then asks the player to play.
     */
    private boolean mPlaying;
    /**
     * The last playback state received. It is null until the first one arrives, which showMenu and
     * the repeat case check for.
     */
    private PlaybackState mPlayerState;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come before onCreateView, which subscribes to playerController.
        JockeyApplication.getComponent(this).injectNowPlayingFragment(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container, because the fragment returns the root and the framework
        // attaches it.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_now_playing, container, false);
        mBinding.setArtworkViewModel(new NowPlayingArtworkViewModel(this));
        mBinding.nowPlayingGestureFrame.setGestureListener(this);
        mBinding.getRoot().findViewById(R.id.now_playing_menu)
                .setOnClickListener(FragmentMenuClickListener.create(this));

        ViewGroup controllerHolder = mBinding.getRoot().findViewById(R.id.now_playing_controller_holder);
        // Inflated straight into its holder with attach set to true, so the control panel needs no
        // further add.
        ViewNowPlayingControlPanelBinding controlPanel =
                ViewNowPlayingControlPanelBinding.inflate(inflater, controllerHolder, true);
        controlPanel.setViewModel(new NowPlayingControllerViewModel(this));

        // On recreation the child fragment manager restores the queue fragment itself, and adding
        // it again would put a second one in the holder.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .add(R.id.now_playing_queue_holder, new QueueFragment())
                    .commit();
        }

        // In RxJava an error ends the stream it came from. After a failure, that value stops
        // updating for the rest of this subscription.
        playerController.isPlaying().compose(bindToLifecycle())
                .subscribe(FragmentPlayingConsumer.create(this), FragmentPlayingErrorHandler.getInstance());
        playerController.getPlaybackState().compose(bindToLifecycle())
                .subscribe(FragmentPlayerStateConsumer.create(this),
                        FragmentPlayerStateErrorHandler.getInstance());
        playerController.getSleepTimerEndTime().compose(bindToLifecycle())
                .subscribe(FragmentSleepTimerConsumer.create(this),
                        FragmentElapsedTimeErrorHandler.getInstance());
        // The song is mapped to its title before it reaches the consumer, so the title update
        // receives a String.
        playerController.getNowPlaying().map(SongTitleMapper.getInstance()).compose(bindToLifecycle())
                .subscribe(FragmentTitleConsumer.create(this), SongErrorHandler.getInstance());
        return mBinding.getRoot();
    }

    /**
     * Opens the toolbar's menu under its button.
     */
    void showMenu(View anchor) {
        // The shuffle check and the repeat title are filled in each time the menu opens, so they
        // match the latest state received. With no state yet, the menu resource's own defaults
        // show.
        PopupMenu menu = new PopupMenu(getContext(), anchor);
        menu.inflate(R.menu.fragment_now_playing);
        Menu items = menu.getMenu();
        if (mPlayerState != null) {
            items.findItem(R.id.menu_now_playing_shuffle).setChecked(mPlayerState.isShuffle());
            // REPEAT_TITLES is indexed by the repeat mode, so the mode must lie in 0..2.
            items.findItem(R.id.menu_now_playing_repeat)
                    .setTitle(REPEAT_TITLES[mPlayerState.getRepeatMode()]);
        }
        menu.setOnMenuItemClickListener(FragmentMenuItemListener.create(this));
        menu.show();
    }

    /**
     * Returns true only for the three items it handles, so only those clicks count as consumed.
     */
    static boolean handleMenuItemClick(NowPlayingFragment fragment, MenuItem item) {
        PlayerController player = fragment.playerController;
        switch (item.getItemId()) {
            case R.id.menu_now_playing_shuffle:
                // PopupMenu does not toggle a checkable item by itself. isChecked is therefore
                // still the state set in showMenu, and the new shuffle value is its inverse.
                player.setShuffle(!item.isChecked());
                return true;
            case R.id.menu_now_playing_repeat:
                // Off, then the whole queue, then the song, then off again.
                int repeatMode = fragment.mPlayerState == null ? PlayerController.REPEAT_NONE
                        : fragment.mPlayerState.getRepeatMode();
                // Steps the mode by one and wraps at the table length: 0 goes to 1, 1 goes to 2,
                // and 2 goes to (2 + 1) % 3 = 0.
                player.setRepeatMode((repeatMode + 1) % REPEAT_TITLES.length);
                return true;
            case R.id.menu_now_playing_sleep_timer:
                fragment.showSleepTimerDialog();
                return true;
        }
        return false;
    }

    private void showSleepTimerDialog() {
        // A fresh picker is made for each dialog and kept in the field so the button handler can
        // read the minutes chosen.
        mSleepTimerPicker = new NumberPicker(getContext());
        // The range runs from 1 to 120 minutes and starts at 15.
        mSleepTimerPicker.setMinValue(1);
        mSleepTimerPicker.setMaxValue(SLEEP_TIMER_MAX_MINUTES);
        mSleepTimerPicker.setValue(SLEEP_TIMER_DEFAULT_MINUTES);
        // Start and stop both go to onDialogButtonClick, which tells them apart by the button.
        // Cancel has no listener and only closes the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.sleep_timer_minutes)
                .setView(mSleepTimerPicker)
                .setPositiveButton(R.string.sleep_timer_start, DialogClickForwarder.create(this))
                .setNeutralButton(R.string.sleep_timer_stop, DialogClickForwarder.create(this))
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The sleep timer dialog: start the timer for the minutes picked, or turn it off.
     */
    @Override
    public void onDialogButtonClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The minutes become an absolute end time in ms. Picking 15 gives now + 15 × 60,000 =
            // now + 900,000.
            int minutes = mSleepTimerPicker.getValue();
            playerController.setSleepTimerEndTime(
                    System.currentTimeMillis() + TimeUnit.MINUTES.toMillis(minutes));
        } else if (which == DialogInterface.BUTTON_NEUTRAL) {
            playerController.disableSleepTimer();
        }
    }

    @Override
    public void onTap() {
        // Toggles on the last playing flag received rather than asking the player.
        if (mPlaying) {
            playerController.pause();
        } else {
            playerController.play();
        }
    }

    @Override
    public void onFlingLeft() {
        playerController.skip();
    }

    @Override
    public void onFlingRight() {
        playerController.previous();
    }

    /**
     * Shows the sleep timer while one is set, counting down the time left each second.
     */
    static void updateSleepTimer(NowPlayingFragment fragment, Long endTime) {
        // Stops the earlier countdown first, so an old timer does not keep writing to the view
        // after a new end time arrives.
        if (fragment.mSleepTimerSubscription != null) {
            fragment.mSleepTimerSubscription.unsubscribe();
        }
        TimeView timerView = fragment.mBinding.nowPlayingSleepTimer;
        // Any end time at or before now hides the view and starts no countdown.
        boolean set = endTime > System.currentTimeMillis();
        timerView.setVisibility(set ? View.VISIBLE : View.GONE);
        if (set) {
            // The first tick comes at once, so the view shows the time left without waiting a
            // second. Ticks run on the main thread, where the view may be touched.
            fragment.mSleepTimerSubscription = Observable
                    .interval(0, 1, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
                    .map(ElapsedTimeMapper.create(endTime))
                    .compose(fragment.bindToLifecycle())
                    .subscribe(FragmentTimeViewConsumer.create(fragment, timerView),
                            FragmentTimeViewErrorHandler.getInstance());
        }
    }

    /**
     * The time left (ms) at a tick of the countdown to the given end time.
     */
    static Object toElapsedTime(long base, Long value) {
        // Reads the clock on each call, so the result is the time left at that moment. For
        // example, a base 90,000 ms ahead gives 90000. The int cast holds for the picker's maximum
        // of 120 minutes, which is 7,200,000 ms.
        return (int) (base - System.currentTimeMillis());
    }

    /**
     * Shows the time left; once it has run out the countdown stops and the view goes after this
     * frame.
     */
    static void setTimeViewValue(NowPlayingFragment fragment, TimeView timeView, Integer value) {
        // Zero or less means the end time has passed. The countdown is unsubscribed, so the else
        // branch runs once. For example, with 2,500 ms left the ticks show about 2500 and 1500,
        // and the third, at about -500, ends it.
        if (value > 0) {
            timeView.setTime(value);
        } else {
            fragment.mSleepTimerSubscription.unsubscribe();
            timeView.post(TimeViewUpdater.create(timeView));
        }
    }

    static void hideTimeView(TimeView timeView) {
        // Set to GONE, as updateSleepTimer does, so the finished timer takes up no room.
        timeView.setVisibility(View.GONE);
    }

    static void updatePlaying(NowPlayingFragment fragment, Boolean playing) {
        // Cached for onTap.
        fragment.mPlaying = playing;
    }

    static void updatePlayerState(NowPlayingFragment fragment, PlaybackState state) {
        // Cached for showMenu and the repeat cycle in handleMenuItemClick.
        fragment.mPlayerState = state;
    }

    /**
     * The collapsing toolbar draws the title, so it is set there rather than on the toolbar.
     */
    static void updateTitle(NowPlayingFragment fragment, String title) {
        fragment.mBinding.collapsingToolbar.setTitle(title);
    }

    // The controller view model shows the song's duration, position, progress and seek head, and
    // the queue fragment follows the queue itself, so the fragment has no view of its own for these
    // or for a list; nothing subscribes them.

    static void updateDuration(NowPlayingFragment fragment, Long duration) {
    }

    static void updatePosition(NowPlayingFragment fragment, Long position) {
    }

    static void updateProgress(NowPlayingFragment fragment, Integer progress) {
    }

    static void updateSeek(NowPlayingFragment fragment, Integer seek) {
    }

    static void updateQueue(NowPlayingFragment fragment, List queue) {
    }

    static void updateList(NowPlayingFragment fragment, List list) {
    }

    /**
     * These handlers only log. The stream that failed has already ended, so nothing retries it.
     */
    static void onDurationError(Throwable error) {
        Timber.e(error, "Failed to update duration");
    }

    static void onPositionError(Throwable error) {
        Timber.e(error, "Failed to update position");
    }

    static void onProgressError(Throwable error) {
        Timber.e(error, "Failed to update progress");
    }

    static void onSeekError(Throwable error) {
        Timber.e(error, "Failed to update seek position");
    }

    static void onPlayingError(Throwable error) {
        Timber.e(error, "Failed to update playing state");
    }

    static void onPlayerStateError(Throwable error) {
        Timber.e(error, "Failed to update player state");
    }

    static void onQueueError(Throwable error) {
        Timber.e(error, "Failed to update queue");
    }

    static void onListError(Throwable error) {
        Timber.e(error, "Failed to update list");
    }

    static void onElapsedTimeError(Throwable error) {
        Timber.e(error, "Failed to update the sleep timer");
    }

    static void onTimeViewError(Throwable error) {
        Timber.e(error, "Failed to count down the sleep timer");
    }

    /**
     * The index is the repeat mode. The length, 3, is also the modulus of the repeat cycle.
     */
    private static final int[] REPEAT_TITLES = {
            R.string.action_repeat_none, R.string.action_repeat_all, R.string.action_repeat_one};

    /**
     * The picker's starting value and upper bound, in minutes.
     */
    private static final int SLEEP_TIMER_DEFAULT_MINUTES = 15;
    private static final int SLEEP_TIMER_MAX_MINUTES = 120;
}
