package com.braverex.jieya

import android.app.Application
import android.os.Handler
import android.os.Looper

class App : Application() {
    /** Set when an ad click sends the player away, so coming back shows no resume ad. */
    @JvmField
    var adClicked = false
    /** Set by the launch splash when its ad shows or is clicked; AdStatistics.Init counts them. */
    @JvmField
    var kpHasShow = false
    @JvmField
    var kpHasClick = false
    /** No dialog ads while an exam is in progress. */
    @JvmField
    var bInExam = false
    var bSmallPhone = false
    val handler = Handler(Looper.getMainLooper())
    val serverCfg = ServerCfg()

    override fun onCreate() {
        super.onCreate()
        app = this
        // A short screen, under 640 dp high, takes the small big-ad layout.
        val dm = resources.displayMetrics
        bSmallPhone = dm.heightPixels / dm.density < 640
    }

    companion object {
        private lateinit var app: App

        @JvmStatic
        fun instance() = app
    }
}
