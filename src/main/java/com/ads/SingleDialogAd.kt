/*
 * Loads one native ad for a full-screen dialog and, when asked, lays it out in one of three
 * randomly chosen styles with a close button placed at random. show stores the caller's callback
 * and starts a load. The loader's listener keeps the newest ad in mNativeAd and reports true, or
 * reports false on failure. showAd then renders the stored ad, and hide clears the views and drops
 * the callback, so later load results notify nobody. The overlay container is inflated and added
 * to the activity's content once, then reused for every later ad.
 */
package com.ads

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.braverex.jieya.App
import com.braverex.jieya.CusActivity
import com.braverex.jieya.MyAnimUtil
import com.braverex.jieya.MyLog
import com.braverex.jieya.R
import com.braverex.jieya.Strategy
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.VideoConfiguration
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import com.huawei.hms.ads.nativead.NativeView
import com.nostra13.universalimageloader.core.ImageLoader

/**
 * adId selects the ad slot that every load from this instance requests.
 */
class SingleDialogAd(private val adId: String) {
    private var mNativeAd: NativeAd? = null
    private var adContainer: ViewGroup? = null
    /**
     * Set by show and cleared by hide; it receives true when an ad has loaded and false when
     * loading fails.
     */
    private var adStateCallback: ((Boolean) -> Unit)? = null

    private fun loadNativeAd(act: Activity) {
        // The overlay is created on the first load only. It fills the activity's content area and
        // stays attached, so later loads reuse it.
        if (adContainer == null) {
            val viewRoot = LayoutInflater.from(act).inflate(R.layout.activity_nav_dialog_more_styles, null, false)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            act.addContentView(viewRoot, params)
            adContainer = viewRoot as ViewGroup
        }

        var builder: NativeAdLoader.Builder = NativeAdLoader.Builder(act, adId)

        builder.setNativeAdLoadedListener(object: NativeAd.NativeAdLoadedListener {
            override fun onNativeAdLoaded(ad: NativeAd) {
                MyLog.info ( "MyNativeAd === 加载成功" )

                // Destroys the previously held ad before replacing it, so only the latest loaded
                // ad is kept for showAd.
                mNativeAd?.destroy()
                mNativeAd = ad

                adStateCallback?.invoke(true)
            }

        }).setAdListener(object:AdListener() {
            override fun onAdFailed(errorCode: Int) {
                MyLog.info ("MyNativeAd === onAdFailed! errorCode:" + errorCode)
                adStateCallback?.invoke(false)
            }

            // A click sets the app-wide clicked flag and asks the activity to close this dialog.
            override fun onAdClicked() {
                App.instance().adClicked = true
                CusActivity.instance().hideSingleDialogAd()
            }
        })
        var videoConfiguration = VideoConfiguration.Builder().setStartMuted(true).build()
        builder.setNativeAdOptions(NativeAdConfiguration.Builder().setVideoConfiguration(videoConfiguration)
            .setRequestCustomDislikeThisAd(true)
            .setRequestMultiImages(true)
            .setChoicesPosition(4)
            .build()
        )

        // A new loader is built on each call; results arrive later through the listeners above,
        // not as a return value of loadAd.
        var adLoader: NativeAdLoader = builder.build()
        adLoader.loadAd(
            AdParam.Builder()
                .build()
        )
    }

    private fun showImage(url: String, imageView: ImageView) {
        ImageLoader.getInstance().displayImage(url, imageView)
    }

    private fun showDialogAdLayout(nativeAd: NativeAd) {
        // 创建自定义模板广告布局控件。

        val container = adContainer!!
        // Needs a prior load so that adContainer exists. Clearing it removes the previous style's
        // views before the new layout is added.
        container.removeAllViews()

        // num is 0..99, so styleIdx is 0, 1 or 2. For example, num 37 gives 37 % 3 = 1 and picks
        // activity_style_1, while 99 gives 0 and picks style_0. Style 0 gets 34 of the 100 values
        // and the other two get 33 each.
        val num = (Math.random() * 100.0f).toInt()
        val styleIdx = num % 3

        var layoutId = 0
        if ( styleIdx == 1 ) {
            layoutId = R.layout.activity_style_1
        } else if ( styleIdx == 2 ) {
            layoutId = R.layout.activity_style_2
        } else {
            layoutId = R.layout.activity_style_0
        }
        val adView = LayoutInflater.from(container.context).inflate(layoutId, null, false)
        container.addView(adView)

        // 填充原生广告。
        val nativeView = container.findViewById<NativeView>(R.id.native_ad_container)
        nativeView.visibility = View.VISIBLE
        nativeView.setTitleView(nativeView.findViewById(R.id.title_tv))
        nativeView.setMediaView(nativeView.findViewById(R.id.ivBigImg))
        nativeView.setDescriptionView(nativeView.findViewById(R.id.desc_tv))

        // CTA中可以显示文字和控制样式
        var ctaView = nativeView.findViewById<Button>(R.id.click_bn)
        nativeView.setCallToActionView(ctaView)

        (nativeView.titleView as TextView).text = nativeAd.title
        nativeView.mediaView.setMediaContent(nativeAd.mediaContent)

        // A missing or empty description hides the view, but INVISIBLE keeps its space, so the
        // layout does not shift between ads.
        if ( nativeAd.description == null || nativeAd.description.length == 0 ) {
            nativeView.descriptionView.visibility = View.INVISIBLE
        } else {
            nativeView.descriptionView.visibility = View.VISIBLE
            (nativeView.descriptionView as TextView).text = nativeAd.description
        }

        MyAnimUtil.scaleAnim(ctaView).start()

        // close button
        var leftLayoutView = nativeView.findViewById<View>(R.id.left_closeLayout)
        var rightLayoutView = nativeView.findViewById<View>(R.id.right_closeLayout)

        val defaultScale = 0.7f

        var closeLayoutView: View
        var closeViewIcon: View

        // Picks the left or right close area with roughly even odds; the other one is made
        // invisible but keeps its place.
        if ( Math.random() > 0.5 ) {
            leftLayoutView.visibility = View.VISIBLE
            rightLayoutView.visibility = View.INVISIBLE
            closeLayoutView = leftLayoutView
            closeViewIcon = leftLayoutView.findViewById<View>(R.id.left_close_iv)
        } else {
            leftLayoutView.visibility = View.INVISIBLE
            rightLayoutView.visibility = View.VISIBLE
            closeLayoutView = rightLayoutView
            closeViewIcon = rightLayoutView.findViewById<View>(R.id.right_close_iv)
        }

        // In crazy mode the close area starts fully transparent and its icon is scaled by the
        // server rate. A CrazyAdRunnable is posted after crazyAdsXDelayTime seconds converted to
        // milliseconds, so 1.5 gives 1500 ms. No click listener is set on this branch.
        if ( Strategy.isCrazyAd() ) {
            closeLayoutView.alpha = 0.0f

            var rate = App.instance().serverCfg.crazyAdsCpAdsXScaleRate
            var t = (App.instance().serverCfg.crazyAdsXDelayTime * 1000).toLong()

            closeViewIcon.scaleX = rate
            closeViewIcon.scaleY = rate

            var closeTask = CrazyAdRunnable(closeLayoutView, closeViewIcon, nativeView, nativeAd)
            App.instance().handler.postDelayed(closeTask, t)
        } else {
            // Otherwise the close button is visible at once at 70% scale and closes the ad through
            // CloseAdClickListener.
            closeLayoutView.alpha = 1.0f
            closeViewIcon.scaleX = defaultScale
            closeViewIcon.scaleY = defaultScale
            closeViewIcon.setOnClickListener(CloseAdClickListener(nativeView, nativeAd))
        }

        // Assigned only after every asset view is set, so the view is registered with the ad in
        // its fully bound state.
        nativeView.nativeAd = nativeAd
    }

    fun showAd() {
        // Renders only an ad that a previous load has stored; otherwise it just logs.
        if ( mNativeAd != null ) {
            showDialogAdLayout(mNativeAd!!)
        } else {
            MyLog.info("adData is null or isInValid!")
        }
    }

    /**
     * Clearing the callback means a load still in flight completes without notifying anyone. The
     * stored ad is kept, so a later showAd can still render it.
     */
    fun hide() {
        adContainer?.removeAllViews()
        adStateCallback = null
    }

    /**
     * Uses the current activity from CusActivity. The callback only signals load success, so
     * rendering still needs a separate showAd call.
     */
    fun show(cb: (Boolean) -> Unit) {
        adStateCallback = cb

        var act = CusActivity.instance()
        loadNativeAd(act)
    }
}
