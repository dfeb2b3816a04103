package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.content.Context;
import android.databinding.BaseObservable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.SpinnerAdapter;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.MusicStore;

/**
 * View model of one smart playlist rule: its type, field and value, where the value is picked from
 * a spinner or typed as text.
 */
public class RuleViewModel extends BaseObservable {

    // Set by the component's injectRuleViewModel.
    MusicStore mMusicStore;
    AppDatabase mPlaylistStore;

    public RuleViewModel(Context context) {
        JockeyApplication.getComponent(context).injectRuleViewModel(this);
    }

    public int getSelectedType() {
        return 0;
    }

    public AdapterView.OnItemSelectedListener getTypeSelectedListener() {
        return null;
    }

    public String getFieldPrompt() {
        return null;
    }

    public SpinnerAdapter getFilterAdapter() {
        return null;
    }

    public int getSelectedFilter() {
        return 0;
    }

    public AdapterView.OnItemSelectedListener getFilterSelectedListener() {
        return null;
    }

    public int getValueSpinnerVisibility() {
        return View.GONE;
    }

    public String getValuePrompt() {
        return null;
    }

    public SpinnerAdapter getValueAdapter() {
        return null;
    }

    public int getSelectedValue() {
        return 0;
    }

    public AdapterView.OnItemSelectedListener getValueSelectedListener() {
        return null;
    }

    public int getValueTextVisibility() {
        return View.VISIBLE;
    }

    public String getValueText() {
        return null;
    }

    public View.OnClickListener onValueTextClick() {
        return null;
    }

    public View.OnClickListener onRemoveClick() {
        return null;
    }
}
