/*
 * Binds the auto playlist editor's header to one AutoPlaylist object. Its getters read the name,
 * match-all flag, song cap and truncate method, and its listener factories return small objects
 * that write user edits back into the playlist. Each name edit re-runs NamePlaylistDialog's name
 * check and publishes the result as a bindable error, so the same check serves both while typing
 * and before a save. The store must be injected before the first check.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.model.AutoPlaylist;
import com.fenlero.pamusicplayer.ui.library.playlist.NamePlaylistDialog;

/**
 * View model of the smart playlist editor's header: the playlist name, whether all rules must
 * match, and the optional cap on the number of songs with how they are chosen.
 */
public class RuleHeaderViewModel extends BaseObservable {

    // Set by the component's injectRuleHeaderViewModel.
    AppDatabase mPlaylistStore;

    private final Context mContext;
    private final AutoPlaylist mPlaylist;
    /**
     * This is null when the name passed its last check or has not been checked yet; otherwise it
     * holds the text shown as the name's error.
     */
    private String mPlaylistNameError;

    public RuleHeaderViewModel(Context context, AutoPlaylist playlist) {
        // Injection runs first so mPlaylistStore is set before any text change triggers a name
        // check.
        JockeyApplication.getComponent(context).injectRuleHeaderViewModel(this);
        mContext = context;
        mPlaylist = playlist;
    }

    public String getPlaylistName() {
        return mPlaylist.getName();
    }

    public String getPlaylistNameError() {
        return mPlaylistNameError;
    }

    /**
     * Shows why the name cannot be used (empty, or another playlist's) and tells whether it can.
     */
    boolean validatePlaylistName() {
        // The playlist's own id is passed, so keeping its current name is no clash. For example,
        // playlist 3 named Mix may keep Mix, but another playlist named Mix gives the taken error.
        mPlaylistNameError = NamePlaylistDialog.getNameError(mContext, mPlaylistStore,
                mPlaylist.getName(), mPlaylist.getId());
        // Notifying after each check makes the bound error view update or clear.
        notifyPropertyChanged(BR.playlistNameError);
        return mPlaylistNameError == null;
    }

    public TextWatcher onPlaylistNameChanged() {
        // Each call returns a new watcher; passing true makes it edit the name rather than the
        // cap.
        return new HeaderTextWatcher(this, true);
    }

    public boolean isMatchAllRules() {
        return mPlaylist.isMatchAllRules();
    }

    void setMatchAllRules(boolean matchAllRules) {
        mPlaylist.setMatchAllRules(matchAllRules);
        // Notifying keeps the switch in step when the flag is set by a row tap.
        notifyPropertyChanged(BR.matchAllRules);
    }

    public CompoundButton.OnCheckedChangeListener onMatchAllToggle() {
        return new HeaderToggleListener(this, true);
    }

    /**
     * The switch and its containing row get separate listener objects, and both act on match all.
     */
    public View.OnClickListener onMatchAllContainerClick() {
        return new HeaderToggleListener(this, true);
    }

    public boolean isSongCountCapped() {
        return mPlaylist.isSongCountCapped();
    }

    void setSongCountCapped(boolean songCountCapped) {
        mPlaylist.setSongCountCapped(songCountCapped);
        notifyPropertyChanged(BR.songCountCapped);
    }

    public CompoundButton.OnCheckedChangeListener onTruncateToggle() {
        return new HeaderToggleListener(this, false);
    }

    public View.OnClickListener onSongCapContainerClick() {
        return new HeaderToggleListener(this, false);
    }

    public String getSongCap() {
        // The cap is shown as a decimal string; an empty cap field is stored as 0 and so shows as
        // 0.
        return String.valueOf(mPlaylist.getSongCap());
    }

    public TextWatcher onSongCapChanged() {
        return new HeaderTextWatcher(this, false);
    }

    public int getChosenBySelection() {
        // The stored truncate method is used directly as the spinner position, so the two must
        // list methods in the same order.
        return mPlaylist.getTruncateMethod();
    }

    public AdapterView.OnItemSelectedListener onTruncateMethodSelected() {
        // The listener writes the selected position straight into the playlist without notifying.
        return new TruncateMethodListener(mPlaylist);
    }

    /**
     * The name or the song cap as typed; an empty cap is none.
     */
    private static class HeaderTextWatcher implements TextWatcher {

        private final RuleHeaderViewModel mViewModel;
        private final boolean mName;

        HeaderTextWatcher(RuleHeaderViewModel viewModel, boolean name) {
            mViewModel = viewModel;
            mName = name;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, each keystroke in the name re-checks it. Clearing the cap field stores
            // 0, and typing 25 stores 25.
            if (mName) {
                mViewModel.mPlaylist.setName(s.toString());
                mViewModel.validatePlaylistName();
            } else {
                // Only the cap value is set here; whether the cap applies is set separately by its
                // switch.
                mViewModel.mPlaylist.setSongCap(s.length() == 0 ? 0 : Integer.parseInt(s.toString()));
            }
        }
    }

    /**
     * Sets match all or the song cap from its switch, or flips it when its row is tapped.
     */
    private static class HeaderToggleListener implements CompoundButton.OnCheckedChangeListener,
            View.OnClickListener {

        private final RuleHeaderViewModel mViewModel;
        private final boolean mMatchAll;

        HeaderToggleListener(RuleHeaderViewModel viewModel, boolean matchAll) {
            mViewModel = viewModel;
            mMatchAll = matchAll;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            set(isChecked);
        }

        /**
         * Tapping the row flips the current value, so a match-all value of true becomes false; the
         * switch instead stores its new state directly.
         */
        @Override
        public void onClick(View v) {
            set(!(mMatchAll ? mViewModel.isMatchAllRules() : mViewModel.isSongCountCapped()));
        }

        private void set(boolean value) {
            // The flag chosen at construction decides which of the two playlist settings this
            // listener writes.
            if (mMatchAll) {
                mViewModel.setMatchAllRules(value);
            } else {
                mViewModel.setSongCountCapped(value);
            }
        }
    }

    private static class TruncateMethodListener implements AdapterView.OnItemSelectedListener {

        private final AutoPlaylist mPlaylist;

        TruncateMethodListener(AutoPlaylist playlist) {
            mPlaylist = playlist;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position is stored as the truncate method, the reverse of getChosenBySelection.
            mPlaylist.setTruncateMethod(position);
        }

        /**
         * An empty selection leaves the stored method unchanged.
         */
        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }
}
