package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;

/**
 * View model of the smart playlist editor's header: the playlist name, whether all rules must
 * match, and the optional cap on the number of songs with how they are chosen.
 */
public class RuleHeaderViewModel extends BaseObservable {

    // Set by the component's injectRuleHeaderViewModel.
    AppDatabase mPlaylistStore;

    public RuleHeaderViewModel(Context context) {
        JockeyApplication.getComponent(context).injectRuleHeaderViewModel(this);
    }

    public String getPlaylistName() {
        return null;
    }

    public String getPlaylistNameError() {
        return null;
    }

    public TextWatcher onPlaylistNameChanged() {
        return null;
    }

    public boolean isMatchAllRules() {
        return true;
    }

    public CompoundButton.OnCheckedChangeListener onMatchAllToggle() {
        return null;
    }

    public View.OnClickListener onMatchAllContainerClick() {
        return null;
    }

    public boolean isSongCountCapped() {
        return false;
    }

    public CompoundButton.OnCheckedChangeListener onTruncateToggle() {
        return null;
    }

    public View.OnClickListener onSongCapContainerClick() {
        return null;
    }

    public String getSongCap() {
        return null;
    }

    public TextWatcher onSongCapChanged() {
        return null;
    }

    public int getChosenBySelection() {
        return 0;
    }

    public AdapterView.OnItemSelectedListener onTruncateMethodSelected() {
        return null;
    }
}
