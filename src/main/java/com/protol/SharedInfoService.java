/*
 * Wraps the "shared_info" SharedPreferences in a singleton made on first use, and stores whether
 * ads are removed.
 */
package com.protol;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's kept settings, in its SharedPreferences. */
public class SharedInfoService {
    private static SharedInfoService instance;
    private final SharedPreferences prefs;

    private SharedInfoService(Context context) {
        prefs = context.getSharedPreferences("shared_info", Context.MODE_PRIVATE);
    }

    public static SharedInfoService getInstance(Context context) {
        if (instance == null) {
            // The first caller's application context is kept, so the singleton holds no activity;
            // contexts passed on later calls are ignored.
            instance = new SharedInfoService(context.getApplicationContext());
        }
        return instance;
    }

    public void SetAdRemoved(boolean removed) {
        prefs.edit().putBoolean("ad_removed", removed).apply();
    }
}
