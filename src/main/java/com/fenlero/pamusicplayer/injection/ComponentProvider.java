/*
 * Builds a new injection component around the given context; each call gets its own singletons.
 */
package com.fenlero.pamusicplayer.injection;

import android.content.Context;

public class ComponentProvider {

    public static AppComponent provide(Context context) {
        return UiComponentImpl.build()
                .appModule(new AppModule(context))
                .build();
    }

}
