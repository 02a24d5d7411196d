/*
 * Shows a splash ad when the activity opens, then moves on to CusActivity. If the splash ad fails
 * to load, a native ad is laid over the screen instead, with a skip button. Every exit path goes
 * through jump(), whose hasPaused flag lets only one caller start CusActivity. A handler message
 * acts as a timeout, 10 s for the splash and reset to 5 s for the native ad; onStop cancels it and
 * blocks jumps, and onRestart clears the flag and jumps at once.
 */
package com.ads

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.braverex.jieya.App
import com.braverex.jieya.Const
import com.braverex.jieya.CusActivity
import com.braverex.jieya.R
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.nativead.MediaView
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdLoader
import com.huawei.hms.ads.nativead.NativeView
import com.huawei.hms.ads.splash.SplashAdDisplayListener
import com.huawei.hms.ads.splash.SplashView

class HwResumeAdActivity : Activity(){
    /**
     * Splash timeout in milliseconds; the native fallback uses its own 5000 ms instead.
     */
    private val AD_TIMEOUT = 10000
    private val MSG_AD_TIMEOUT = 1001

    /**
     * Set when the splash ad fails so that a later onAdDismissed does not jump away from the
     * native fallback ad.
     */
    var sysSplashFailed = false
    var splashView: SplashView? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sets the display mode of the area near the camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            val lp = window.attributes
            // Lets the layout extend into the display cutout on the short edges, on API 28 and up
            // only.
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            window.attributes = lp
        }
        setContentView(R.layout.hw_splash)
        // Obtain the splash screen ad view.
        splashView = findViewById(R.id.splash_ad_view)
        // Must come after splashView is assigned, since loadAd dereferences it with !!.
        loadAd()
    }

    private fun jump() {
        // First caller wins: ad callbacks, the timeout, the skip button and onRestart can all
        // reach here, and the flag stops a second CusActivity launch.
        if (!hasPaused) {
            hasPaused = true
            // Redirects to CusActivity.
            startActivity(Intent(this, CusActivity::class.java))
            finish()
        }
    }

    /**
     * Set by jump() and onStop(); cleared only in onRestart().
     */
    private var hasPaused = false
    private val timeoutHandler: Handler = Handler(object : Handler.Callback {
        override fun handleMessage(message: Message): Boolean {
            // On timeout, jump() is called if the window has focus.
            if (hasWindowFocus()) {
                jump()
            }
            return false
        }
    })

    override fun onStop() {
        // Cancels the pending timeout message.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        // Blocks jump() while stopped, so ad callbacks arriving in the background do not open
        // CusActivity.
        hasPaused = true
        super.onStop()
    }

    override fun onRestart() {
        super.onRestart()
        Log.i("testHWBack", "test")
        // Clearing the flag first is required, otherwise jump() would return without doing
        // anything.
        hasPaused = false
        jump()
    }

    override fun onResume() {
        super.onResume()
        Const.isFromBack = false
    }

    private fun showSecondAd(nativeAd: NativeAd) {
        // 用于展示开屏第二跳的容器
        val nativeView: NativeView =
            layoutInflater.inflate(R.layout.activity_splash2, null) as NativeView
        // 填充用于展示的广告视图
        nativeView.setTitleView(nativeView.findViewById<View>(R.id.tv_recommand))
        (nativeView.titleView as TextView).text = nativeAd.title
        nativeView.setMediaView(nativeView.findViewById<MediaView>(R.id.ivBigImg))
        nativeView.mediaView.setMediaContent(nativeAd.mediaContent)
        nativeView.setCallToActionView(nativeView.findViewById<View>(R.id.click_bn))
        if (null != nativeAd.callToAction) {
            (nativeView.callToActionView as Button).text = nativeAd.callToAction
        }
        // INVISIBLE rather than GONE keeps the button's space in the layout when there is no call
        // to action.
        nativeView.callToActionView.visibility =
            if (null != nativeAd.callToAction) View.VISIBLE else View.INVISIBLE
        // The skip button jumps to the main activity.
        nativeView.findViewById<View>(R.id.sp_skip)
            .setOnClickListener { jump() }
        // Register nativeview to ad then the click event can be responded by Huawei Ad SDK
        nativeView.setNativeAd(nativeAd)
        val rllp = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // Added on top of the existing content, so the splash view stays underneath.
        addContentView(nativeView, rllp)
    }

    fun loadSecondAd() {
        val builder = NativeAdLoader.Builder(this, "a3wum4ahd5")
        builder.setNativeAdLoadedListener { nativeAd ->
            // Calls this method when an ad is successfully loaded.
            showSecondAd(nativeAd)
        }.setAdListener(object : AdListener() {
            override fun onAdFailed(errorCode: Int) {
                jump()
            }
        })
        val nativeAdLoader = builder.build()
        // Loads an ad by calling NativeAdLoader.loadAd.
        nativeAdLoader.loadAd(AdParam.Builder().build())
        // Replaces the pending 10 s splash timeout with a 5 s one; removing first ensures only one
        // message is queued.
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, 5 * 1000L)

    }

    private fun loadAd() {
        val adParam = AdParam.Builder().build()
        // AdStatistics.Init counts the splash's show and click when the game starts.
        splashView!!.setAdDisplayListener(object : SplashAdDisplayListener() {
            override fun onAdShowed() {
                App.instance().kpHasShow = true
            }

            override fun onAdClick() {
                App.instance().kpHasClick = true
            }
        })
        // Requests an ad.
        splashView!!.load("c1j3u3px9l", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, adParam, object : SplashView.SplashAdLoadListener() {
            override fun onAdDismissed() {
                // onAdDismissed can still arrive after a failed load; the flag keeps it from
                // cutting off the native fallback.
                if(!sysSplashFailed)
                {
                    jump()
                }
                // Called when the splash ad has been displayed completely.
            }

            override fun onAdFailedToLoad(errorCode: Int) {
                sysSplashFailed = true
                loadSecondAd()
            }

            override fun onAdLoaded() {
            }
        })
        timeoutHandler.removeMessages(MSG_AD_TIMEOUT)
        timeoutHandler.sendEmptyMessageDelayed(MSG_AD_TIMEOUT, AD_TIMEOUT.toLong()) // timeout handling
    }
}
