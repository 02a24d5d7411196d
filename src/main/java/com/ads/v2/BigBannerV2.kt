/*
 * Shows a full-width native ad overlay on the current activity. If that ad fails, it tries a
 * second ad slot, and if that also fails it falls back to the activity's small banner.
 * showBigBanner inflates a layout chosen by phone size, adds it as a content view and keeps it
 * hidden in adContainer while loadAd makes the request. A successful load reaches layout, which
 * binds the ad, hides the small banner and reveals the overlay. All these calls share adContainer,
 * so showBigBanner must run before any load can complete.
 */
package com.ads.v2

import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import com.braverex.jieya.AndroidUtils
import com.braverex.jieya.App
import com.braverex.jieya.CusActivity
import com.braverex.jieya.MyAnimUtil
import com.braverex.jieya.MyLog
import com.braverex.jieya.R
import com.braverex.jieya.Strategy
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.VideoConfiguration
import com.huawei.hms.ads.VideoOperator
import com.huawei.hms.ads.nativead.MediaView
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import com.huawei.hms.ads.nativead.NativeView

object BigBannerV2 {

    /**
     * Root of the inflated overlay. It is replaced on each showBigBanner call and read by the load
     * callbacks, the close button and hideBigBanner.
     */
    private var adContainer: ViewGroup? = null

    fun showBigBanner() {
        val acti = CusActivity.gActivity!!
        val layoutId = if (App.instance().bSmallPhone) R.layout.activity_nav_big_small else R.layout.activity_nav_big
        val layoutInflater = LayoutInflater.from(acti)
        val viewRoot = layoutInflater.inflate(layoutId, null, false)
        (adContainer?.parent as? ViewGroup)?.removeView(adContainer)
        // The previous overlay is detached from its parent just before this, so repeated calls
        // leave only one overlay attached to the activity.
        acti.addContentView(viewRoot, RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        adContainer = viewRoot as ViewGroup
        // Stays invisible until layout binds a loaded ad, so a failed load never shows an empty
        // overlay.
        adContainer!!.visibility = View.INVISIBLE
        // Fallback chain: if this slot fails, showBigBanner2 tries the second slot, and if that
        // fails too the small banner is shown.
        loadAd("s8avd2teqr") {
            showBigBanner2()
        }
    }

    /**
     * Only hides the overlay; it stays attached and adContainer keeps its reference.
     */
    fun hideBigBanner() {
        adContainer?.visibility = View.INVISIBLE
    }

    private fun showBigBanner2() {
        loadAd("f5pxubri71") {
            CusActivity.instance().showBanner()
        }
    }

    /**
     * Loads a native ad for adId. On success it is bound to adContainer; on failure failCallback
     * runs; on click the small banner is shown.
     */
    private fun loadAd(adId: String, failCallback: () -> Unit) {
        val acti = CusActivity.gActivity!!

        // Runs when an ad arrives: the ad is passed to AdMgr.showAdData and then bound by layout.
        val builder = NativeAdLoader.Builder(acti, adId).setNativeAdLoadedListener() {
            MyLog.info("loadBigBannerAd adId:$adId success!")
            Log.e("loadBigBanner success!", "loadBigBannerAd adId:$adId success!")
            AdMgr.showAdData(it)
            layout(it)
        }.setAdListener(object : AdListener() {
            // A failed load leaves the container hidden and hands over to failCallback.
            override fun onAdFailed(errorCode: Int) {
                MyLog.info("loadAd === onAdFailed! errorCode:$errorCode. adId:$adId")
                Log.e("大banner广告加载失败:", "errorcode:$errorCode")
                failCallback()
            }

            // A click records App.adClicked, clears the overlay's children and switches to the
            // small banner. The next showBigBanner then inflates a fresh layout.
            override fun onAdClicked() {
                App.instance().adClicked = true
                adContainer?.removeAllViews()
                CusActivity.instance().showBanner()
            }
        })
        val startMuted = VideoConfiguration.Builder()
            .setStartMuted(true)
            .build()
        // Requests a muted video start, custom dislike and multiple images for the native ad.
        builder.setNativeAdOptions(
            NativeAdConfiguration.Builder()
                .setVideoConfiguration(startMuted)
                .setRequestCustomDislikeThisAd(true)
                .setRequestMultiImages(
                    true
                )
                .setChoicesPosition(4)
                .build()
        )
        // Initiate a request to load an ad.
        val nativeAdLoader =
            builder.build()

        // Set the advertising request configuration through AdParam.
        val adParam: AdParam =
            AdParam.Builder().build()
        // The load is asynchronous, and its result arrives through the listeners set on the
        // builder above.
        nativeAdLoader.loadAd(adParam)
    }

    /**
     * Precondition: showBigBanner has set adContainer, and its layout has native_ad_container,
     * ivBigImg, click_bn, re2 and close_iv, or the casts throw.
     */
    private fun layout(nativeAd: NativeAd) {
        val acti = CusActivity.instance()
        // Hides the small banner before the overlay becomes visible, so the two banners are not
        // shown at the same time.
        acti.hideBanner()
        adContainer!!.visibility = View.VISIBLE
        val adView = adContainer!!.findViewById(R.id.native_ad_container) as NativeView
        // The MediaView and Button in the main view need to be passed to the SDK. Other views are optional.
        val mediaView = adView.findViewById(R.id.ivBigImg) as MediaView
        adView.mediaView = mediaView
        val callToAction = adView.findViewById(R.id.click_bn) as Button
        adView.callToActionView = callToAction
        // The main view is obtained from the ad and the MediaView is populated.
        adView.mediaView.setMediaContent(nativeAd.mediaContent)
        val cta = nativeAd.callToAction
        // A null or empty call-to-action from the ad falls back to a fixed label.
        if (cta.isNullOrEmpty()) {
            callToAction.text = "点击查看"
        } else {
            callToAction.text = nativeAd.callToAction
        }
        val inner = adView.findViewById(R.id.re2) as RelativeLayout
        val lp = inner.layoutParams as ViewGroup.MarginLayoutParams
        // The inner block's top margin is chosen by Strategy.isCrazyAd and converted from dp to px
        // by dp2px.
        if (Strategy.isCrazyAd()) {
            lp.topMargin = AndroidUtils.dp2px(Strategy.getCrazyHeight())
        } else {
            lp.topMargin = AndroidUtils.dp2px(Strategy.getNormalHeight())
        }

        // Starts the scale animation on the call-to-action button each time an ad is bound.
        MyAnimUtil.scaleAnim(callToAction).start()
        // Obtain a video controller.
        val videoController = nativeAd.videoOperator
        // The lifecycle listener is attached only when the ad actually has video.
        if (videoController.hasVideo()) {
            // listen video play start/end
            videoController.setVideoLifecycleListener(videoLifecycleListener)
        }

        val closeBtn = adView.findViewById<View>(R.id.close_iv)
        // Closing hides the overlay without detaching it, then shows the small banner instead.
        closeBtn.setOnClickListener {
            adContainer?.visibility = View.INVISIBLE
            Log.e("从大banner退出打开小banner", "从大banner退出打开小banner")
            CusActivity.instance().showBanner()
        }

        // Binds the ad last, after the media and call-to-action views have been registered on the
        // NativeView.
        adView.setNativeAd(nativeAd)
    }

    private val videoLifecycleListener: VideoOperator.VideoLifecycleListener =
        object : VideoOperator.VideoLifecycleListener() {
            override fun onVideoEnd() {
            }

            override fun onVideoPlay() {
            }

            override fun onVideoStart() {
            }
        }
}
