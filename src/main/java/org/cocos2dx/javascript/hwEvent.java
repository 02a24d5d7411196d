/*
 * Sends numbered OCPX events to HiAnalytics as "ocpx", with the code under "code". initOCPX must
 * run before any appEve call, because it sets the context every appEve uses; it also sends the
 * boot event itself.
 */
package org.cocos2dx.javascript;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.analytics.HiAnalytics;

/** OCPX events: each OpEventValue code is sent to analytics as an "ocpx" event. */
public class hwEvent {
    private static hwEvent instance;
    private Context context;

    public static hwEvent getInstance() {
        if (instance == null) {
            instance = new hwEvent();
        }
        return instance;
    }

    public void initOCPX(Activity activity) {
        context = activity.getApplicationContext();
        appEve(OpEventValue.AppBoot);
    }

    public void appEve(int code) {
        Bundle params = new Bundle();
        params.putInt("code", code);
        HiAnalytics.getInstance(context).onEvent("ocpx", params);
    }
}
