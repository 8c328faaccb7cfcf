/*
 * Application subclass that stores itself in a static field on creation. Other code can then reach
 * the app context and the private preferences file named CricketExpert.
 */
package com.zaldero.manish.utility;

import android.app.Application;
import android.content.SharedPreferences;

public class CricketExpert extends Application {

    private static CricketExpert instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * Null until the application's onCreate has run.
     */
    public static CricketExpert getInstance() {
        return instance;
    }

    public SharedPreferences getPrefrences() {
        return getSharedPreferences("CricketExpert", MODE_PRIVATE);
    }
}
