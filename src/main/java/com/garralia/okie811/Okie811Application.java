/*
 * Application subclass whose onCreate adds nothing beyond the framework's default startup.
 */
package com.garralia.okie811;

import android.app.Application;

public class Okie811Application extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
    }


}
