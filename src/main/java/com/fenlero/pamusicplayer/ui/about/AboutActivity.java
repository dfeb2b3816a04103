/*
 * Screen that injects its inherited preferences, API client and player controller when created,
 * after super.onCreate has set up the activity.
 */
package com.fenlero.pamusicplayer.ui.about;

import android.os.Bundle;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.ui.BaseActivity;

public class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JockeyApplication.getComponent(this).injectAboutActivity(this);
    }
}
