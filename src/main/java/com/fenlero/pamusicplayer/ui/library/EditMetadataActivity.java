/*
 * An activity that, as shown, only asks the application component to inject it once the base
 * onCreate has run.
 */
package com.fenlero.pamusicplayer.ui.library;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.ui.BaseActivity;

public class EditMetadataActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectEditMetadataActivity(this);
    }
}
