package com.fenlero.pamusicplayer;

import android.app.Application;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.fenlero.pamusicplayer.injection.AppComponent;
import com.fenlero.pamusicplayer.injection.ComponentProvider;

public class JockeyApplication extends Application {

    private static JockeyApplication instance;
    private static RequestQueue requestQueue;

    /**
     * Built once: every call to ComponentProvider makes new providers, so screens would stop
     * sharing the same stores and player controller.
     */
    private AppComponent component;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the component is built, so getInstance() already returns this while
        // ComponentProvider.provide runs.
        instance = this;
        component = ComponentProvider.provide(this);
    }

    /**
     * Returns null until onCreate has run.
     */
    public static JockeyApplication getInstance() {
        return instance;
    }

    /**
     * Any Context of this app works, since it goes through the application context. The cast fails
     * if the application is not a JockeyApplication.
     */
    public static AppComponent getComponent(Context context) {
        return ((JockeyApplication) context.getApplicationContext()).component;
    }

    /**
     * Call once the fragment is attached, e.g. in onCreate.
     */
    public static AppComponent getComponent(Fragment fragment) {
        return getComponent(fragment.getContext());
    }

    /**
     * Made on first use; callers add to it from background threads too.
     */
    public static synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null) {
            // Uses instance, so this must not run before onCreate. Later calls all get this same
            // queue.
            requestQueue = Volley.newRequestQueue(instance);
        }
        return requestQueue;
    }

    public <T> void addToRequestQueue(Request<T> request) {
        getRequestQueue().add(request);
    }
}
