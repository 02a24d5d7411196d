// Stand-in for Huawei HiAnalytics: keeps and logs each event instead of sending it to the analytics service.
package com.huawei.hms.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class HiAnalytics {
    /** Every event sent, as "name {key=value, ...}", for tests and the example to read. */
    public static final List<String> events = new ArrayList<>();
    private static final HiAnalytics instance = new HiAnalytics();

    public static HiAnalytics getInstance(Context context) {
        return instance;
    }

    public void onEvent(String name, Bundle params) {
        TreeMap<String, Object> values = new TreeMap<>();
        for (String key : params.keySet()) {
            values.put(key, params.get(key));
        }
        String event = name + " " + values;
        events.add(event);
        Log.i("HiAnalytics", event);
    }
}
