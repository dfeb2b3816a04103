/*
 * Backs one row of the smart playlist rule editor. It shows the rule's type, field and value
 * through data binding, and writes spinner choices, typed text and removal back to the
 * AutoPlaylistRule and to the editor. Every getter reads mRule, so setRule must run before the
 * view binds. When the rule's value is picked from a list, setRule starts a one-shot load of the
 * library's artists or albums into mValues, which backs the value spinner. Type and field changes
 * go through setRule again, so the value list reloads to match.
 */
package com.fenlero.pamusicplayer.ui.library.playlist.edit;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.BaseObservable;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.SpinnerAdapter;

import com.fenlero.pamusicplayer.BR;
import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.R;
import com.fenlero.pamusicplayer.data.database.AppDatabase;
import com.fenlero.pamusicplayer.database.Album;
import com.fenlero.pamusicplayer.database.Artist;
import com.fenlero.pamusicplayer.database.MusicStore;
import com.fenlero.pamusicplayer.model.AutoPlaylistRule;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * View model of one smart playlist rule: its type, field and value, where the value is picked from
 * a spinner or typed as text.
 */
public class RuleViewModel extends BaseObservable {

    private static final String TAG = "RuleViewModel";

    // Set by the component's injectRuleViewModel.
    MusicStore mMusicStore;
    AppDatabase mPlaylistStore;

    private final Context mContext;
    private final AutoPlaylistEditViewModel mEditor;
    /**
     * Its entries come from a string array resource. The spinner position of a field is passed
     * straight to setField, so the array's order must match the rule's field numbers.
     */
    private final ArrayAdapter<CharSequence> mFilterAdapter;
    // The names of the library's artists or albums the value is picked from
    private final List<String> mValues = new ArrayList<>();
    /**
     * Wraps mValues itself, not a copy. Every change to mValues must be followed by
     * notifyDataSetChanged, or the spinner shows stale rows.
     */
    private final ArrayAdapter<String> mValueAdapter;
    /**
     * Stays null until setRule is called, and until then any getter or listener call throws
     * NullPointerException.
     */
    private AutoPlaylistRule mRule;
    // The load of the values for the rule shown now
    private Subscription mValuesLoad;

    public RuleViewModel(Context context, AutoPlaylistEditViewModel editor) {
        // Injection has to come first, because loadValues reads mMusicStore.
        JockeyApplication.getComponent(context).injectRuleViewModel(this);
        mContext = context;
        mEditor = editor;
        mFilterAdapter = ArrayAdapter.createFromResource(context, R.array.auto_rule_fields,
                android.R.layout.simple_spinner_dropdown_item);
        mValueAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item,
                mValues);
    }

    public void setRule(AutoPlaylistRule rule) {
        mRule = rule;
        loadValues();
        notifyChange();
    }

    // Reads the artists or albums when the value is picked from them
    private void loadValues() {
        // Cancels the load for the previous rule so that its late result cannot fill the list for
        // the rule shown now.
        if (mValuesLoad != null) {
            mValuesLoad.unsubscribe();
        }
        // Empties the spinner at once, so while the new list loads, or when the value is typed, no
        // names from the old rule remain.
        mValues.clear();
        mValueAdapter.notifyDataSetChanged();
        if (!mRule.isValuePicked()) {
            return;
        }
        // Any picked rule whose type is not ARTIST loads albums.
        if (mRule.getType() == AutoPlaylistRule.ARTIST) {
            // take(1) keeps only the first emitted list. Artists added to the library later do not
            // appear until setRule runs again.
            mValuesLoad = mMusicStore.getArtists().take(1).subscribe(ArtistListConsumer.create(this),
                    ArtistErrorHandler.getInstance());
        } else {
            mValuesLoad = mMusicStore.getAlbums().take(1).subscribe(AlbumListConsumer.create(this),
                    AlbumErrorHandler.getInstance());
        }
    }

    void onArtistList(List<Artist> artists) {
        List<String> names = new ArrayList<>();
        for (Artist artist : artists) {
            names.add(artist.getArtistName());
        }
        setValues(names);
    }

    void onAlbumList(List<Album> albums) {
        List<String> names = new ArrayList<>();
        for (Album album : albums) {
            names.add(album.getAlbumName());
        }
        setValues(names);
    }

    // A value not in the list becomes the list's first, the one the spinner shows
    private void setValues(List<String> names) {
        mValues.clear();
        mValues.addAll(names);
        mValueAdapter.notifyDataSetChanged();
        // Example: with names [A, B] and a stored value of "" after a type change, the value
        // becomes "A", which matches what the spinner shows at position 0. An empty list leaves
        // the value unchanged.
        if (!mValues.isEmpty() && !mValues.contains(mRule.getValue())) {
            mRule.setValue(mValues.get(0));
        }
        notifyPropertyChanged(BR.selectedValue);
    }

    static void onArtistError(Throwable error) {
        Log.e(TAG, "Failed to load artists", error);
    }

    static void onAlbumError(Throwable error) {
        Log.e(TAG, "Failed to load albums", error);
    }

    public int getSelectedType() {
        return mRule.getType();
    }

    public AdapterView.OnItemSelectedListener getTypeSelectedListener() {
        return new SelectedListener(this, SelectedListener.TYPE);
    }

    public String getFieldPrompt() {
        return mContext.getString(R.string.auto_rule_field_prompt);
    }

    public SpinnerAdapter getFilterAdapter() {
        return mFilterAdapter;
    }

    public int getSelectedFilter() {
        return mRule.getField();
    }

    public AdapterView.OnItemSelectedListener getFilterSelectedListener() {
        return new SelectedListener(this, SelectedListener.FIELD);
    }

    public int getValueSpinnerVisibility() {
        return mRule.isValuePicked() ? View.VISIBLE : View.GONE;
    }

    public String getValuePrompt() {
        return mContext.getString(R.string.auto_rule_value_prompt);
    }

    public SpinnerAdapter getValueAdapter() {
        return mValueAdapter;
    }

    public int getSelectedValue() {
        // indexOf gives -1 when the value is not in the list or the list is empty, and Math.max
        // turns that into position 0.
        return Math.max(0, mValues.indexOf(mRule.getValue()));
    }

    public AdapterView.OnItemSelectedListener getValueSelectedListener() {
        return new SelectedListener(this, SelectedListener.VALUE);
    }

    public int getValueTextVisibility() {
        return mRule.isValuePicked() ? View.GONE : View.VISIBLE;
    }

    public String getValueText() {
        // A null or empty value shows the hint string rather than a blank field. The value itself
        // stays empty.
        if (mRule.getValue() == null || mRule.getValue().isEmpty()) {
            return mContext.getString(R.string.auto_rule_value_hint);
        }
        return mRule.getValue();
    }

    public View.OnClickListener onValueTextClick() {
        return new ValueTextClickListener(this);
    }

    public View.OnClickListener onRemoveClick() {
        return new RemoveClickListener(this);
    }

    // A type or field the rule already has changes nothing: spinners report their selection
    // again each time they are bound.
    void onTypeSelected(int type) {
        if (type != mRule.getType()) {
            mRule.setType(type);
            // The old value belongs to the other type, so it is cleared. setValues later replaces
            // the empty value with the first loaded name when the new type is picked.
            mRule.setValue("");
            setRule(mRule);
        }
    }

    void onFieldSelected(int field) {
        if (field != mRule.getField()) {
            // The value is cleared only when the field switches between picked and typed, since a
            // value from one kind of input does not fit the other. Between two fields of the same
            // kind, the value is kept.
            boolean picked = mRule.isValuePicked();
            mRule.setField(field);
            if (picked != mRule.isValuePicked()) {
                mRule.setValue("");
            }
            setRule(mRule);
        }
    }

    // The spinner may still report a position of the list it had before a reload
    void onValueSelected(int position) {
        // A position outside the list is ignored and the value is left as it was.
        if (position < mValues.size()) {
            mRule.setValue(mValues.get(position));
        }
    }

    void setValueText(String value) {
        mRule.setValue(value);
        // Only valueText is refreshed, because typed values never touch the picked list.
        notifyPropertyChanged(BR.valueText);
    }

    /**
     * One class serves all three spinners. mSpinner holds TYPE, FIELD or VALUE to tell which one
     * it listens to, and the item position is passed on unchanged.
     */
    private static class SelectedListener implements AdapterView.OnItemSelectedListener {

        static final int TYPE = 0;
        static final int FIELD = 1;
        static final int VALUE = 2;

        private final RuleViewModel mViewModel;
        private final int mSpinner;

        SelectedListener(RuleViewModel viewModel, int spinner) {
            mViewModel = viewModel;
            mSpinner = spinner;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            if (mSpinner == TYPE) {
                mViewModel.onTypeSelected(position);
            } else if (mSpinner == FIELD) {
                mViewModel.onFieldSelected(position);
            } else {
                mViewModel.onValueSelected(position);
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
    }

    /**
     * Asks for the typed value.
     */
    private static class ValueTextClickListener implements View.OnClickListener,
            DialogInterface.OnClickListener {

        private final RuleViewModel mViewModel;
        private EditText mText;

        ValueTextClickListener(RuleViewModel viewModel) {
            mViewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            // A new EditText is made on each click and kept in mText, so that the OK handler reads
            // the text from the dialog that is open.
            mText = new EditText(v.getContext());
            mText.setText(mViewModel.mRule.getValue());
            new AlertDialog.Builder(v.getContext())
                    .setTitle(R.string.auto_rule_value_prompt)
                    .setView(mText)
                    .setPositiveButton(android.R.string.ok, this)
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the OK button is wired to this listener. Cancel has no listener and leaves the
            // value unchanged.
            mViewModel.setValueText(mText.getText().toString());
        }
    }

    private static class RemoveClickListener implements View.OnClickListener {

        private final RuleViewModel mViewModel;

        RemoveClickListener(RuleViewModel viewModel) {
            mViewModel = viewModel;
        }

        @Override
        public void onClick(View v) {
            // The view model passes its own rule object, so the editor has to find the rule by
            // that instance.
            mViewModel.mEditor.removeRule(mViewModel.mRule);
        }
    }
}
