/*
 * Manages one bottom banner ad on CusActivity's content view. show(cb) creates the banner on first
 * use, keeps it invisible and requests an ad, and the shared listener reports the outcome through
 * adStateCallback. The caller then uses showAd() to make the banner visible. hide() makes it
 * invisible and drops the callback, so a later result is not reported.
 */
package com.ads

import android.app.Activity
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout

import com.braverex.jieya.App
import com.braverex.jieya.CusActivity
import com.braverex.jieya.MyLog
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.BannerAdSize
import com.huawei.hms.ads.banner.BannerView

class MyBannerAd {

    var bannerAdView: BannerView? = null



    private val adListener: AdListener = object : AdListener() {

        override fun onAdLoaded() {
            MyLog.info("MyBannerAd onAdLoaded....")

            // A loaded banner stays hidden; only showAd() reveals it.
            bannerAdView?.visibility = View.INVISIBLE
            adStateCallback?.invoke(true)
        }

        override fun onAdFailed(errorCode: Int) {
            MyLog.info("MyBannerAd onAdFailed.... errorCode:$errorCode")
            Log.e("banner广告加载失败","errorCode: ${errorCode}")
            adStateCallback?.invoke(false)
        }

        override fun onAdOpened() {
        }

        override fun onAdClicked() {
            MyLog.info("MyBannerAd onAdClick....")
            // Shared flag on App, also set by the interstitial ad.
            App.instance().adClicked = true
        }

        override fun onAdLeave() {
        }

        override fun onAdClosed() {
            MyLog.info("MyBannerAd onAdClose....")
        }
    }

    fun getAdContainerView(): BannerView? {
        return bannerAdView
    }

    /**
     * Creates the banner view, attaches it to the activity's content and sets its listener.
     */
    private fun initBannerAd(act: Activity) {
        val window = act.window
        val decorView = window.decorView
        // Assumes the activity's content root is a FrameLayout; otherwise the cast throws.
        val container = decorView.findViewById<View>(Window.ID_ANDROID_CONTENT) as FrameLayout
        // Guards against adding a second banner; the listener below is set again on every call.
        if (null == bannerAdView) {
            bannerAdView = BannerView(act)
            bannerAdView!!.setAdId("v7i1nmciue")
            bannerAdView!!.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57)
            // Add BannerAd to the layout
            val lp = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT)
            // Pins the banner to the bottom of the content area.
            lp.gravity = Gravity.BOTTOM

            container.addView(bannerAdView, lp)// Add BannerAd to the container
            bannerAdView!!.setBannerRefresh(30)
        }
        // Set a listener
        bannerAdView!!.setAdListener(adListener)
    }

    /**
     * Null after hide() has run, so load results arriving then are ignored.
     */
    var adStateCallback: ((isLoaded:Boolean)->Unit) ?=null

    fun showAd(){
        // Does nothing until show() has created the view.
        bannerAdView?.visibility = View.VISIBLE

    }
    fun hide(){
        bannerAdView?.visibility = View.INVISIBLE
        adStateCallback = null
    }

    /**
     * Each call hides the view, replaces any earlier callback and sends a new request.
     */
    fun show(cb:(isLoaded:Boolean)->Unit) {
        if (bannerAdView == null){
            initBannerAd(CusActivity.instance())
        }
        bannerAdView!!.visibility = View.INVISIBLE

        adStateCallback = cb
       val adParam = AdParam.Builder().build()
       bannerAdView!!.loadAd(adParam)
    }

}
