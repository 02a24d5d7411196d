package com.braverex.jieya

import android.os.Bundle
import com.huawei.hms.analytics.HiAnalytics

/** Sends report(key) as the analytics event key. */
class ReportRunnable(private val key: String) : Runnable {
    override fun run() {
        HiAnalytics.getInstance(App.instance()).onEvent(key, Bundle())
    }
}

/** Sends report(key, value) as the analytics event key, with the value under "value". */
class ReportValueRunnable(private val key: String, private val value: String) : Runnable {
    override fun run() {
        val params = Bundle()
        params.putString("value", value)
        HiAnalytics.getInstance(App.instance()).onEvent(key, params)
    }
}
