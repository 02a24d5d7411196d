// Stand-in for Huawei game service's float window (buoy) client: keeps whether the window shows.
package com.huawei.hms.jos.games;

import android.util.Log;

public class BuoyClient {
    private boolean showing;

    public void showFloatWindow() {
        showing = true;
        Log.i("BuoyClient", "float window shows");
    }

    public void hideFloatWindow() {
        showing = false;
        Log.i("BuoyClient", "float window hidden");
    }
}
