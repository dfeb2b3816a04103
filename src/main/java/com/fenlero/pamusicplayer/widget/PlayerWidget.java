/*
 * Base home-screen widget provider: each update runs the platform's onUpdate, then has the app
 * component fill playerController, so subclasses can use it after super.onUpdate.
 */
package com.fenlero.pamusicplayer.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;

import com.fenlero.pamusicplayer.JockeyApplication;
import com.fenlero.pamusicplayer.player.PlayerController;

public class PlayerWidget extends AppWidgetProvider {

    /**
     * Package-private so the injector can assign it; set only through injectPlayerWidget in
     * onUpdate.
     */
    PlayerController playerController;

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        JockeyApplication.getComponent(context).injectPlayerWidget(this);
    }
}
