package com.ads

import android.app.Activity
import android.util.Log

import com.braverex.jieya.App
import com.braverex.jieya.CusActivity
import com.braverex.jieya.MyLog
import com.huawei.hms.ads.AdListener
import com.huawei.hms.ads.AdParam
import com.huawei.hms.ads.InterstitialAd

import org.cocos2dx.javascript.OpEventValue
import org.cocos2dx.javascript.hwEvent

/**
 * Loading and showing are separate. show() loads and reports through callback, and showAd()
 * displays only an ad that has finished loading.
 */
class MyInterstitialAd {
    var interstitialAd: InterstitialAd? = null
    /**
     * After the first call the same InterstitialAd is reused. The listener is set and a new
     * request is sent every time.
     */
    private fun loadInterstitialAd(act: Activity) {
        if (interstitialAd == null) {
            interstitialAd = InterstitialAd(act)
            interstitialAd!!.setAdId("h32voo7at0")
        }
        interstitialAd!!.setAdListener(adListener)
        val adParam = AdParam.Builder().build()
        interstitialAd!!.loadAd(adParam)
    }

    var callback: ((isLoaded:Boolean)->Unit) ?=null
    /**
     * Only the most recent block gets the load result.
     */
    fun show(block:(isLoaded:Boolean)->Unit) {
        callback = block
        loadInterstitialAd(CusActivity.instance())
    }

    var closeCallback: (()->Unit)? = null
    fun showAd(closeCb :()->Unit) {
        closeCallback = closeCb
        // The banner and big native ad are hidden whether or not an ad is shown. onAdLeave brings
        // the native ad back; closeCb runs when the ad is closed, or at once when none is loaded.
        CusActivity.instance().hideBanner()
        CusActivity.instance().hideBigNativeAd()
        // Display an ad.
        if (interstitialAd != null) {
            if (interstitialAd!!.isLoaded()) {
                CusActivity.gActivity!!.mAdStatistics.logShowSystemInterAd()
                interstitialAd!!.show(CusActivity.instance())
                App.instance().adClicked = true
                hwEvent.getInstance().appEve(OpEventValue.DialogAd_Show)
                return
            }
        }
        closeCb()
    }
    private val adListener: AdListener = object : AdListener() {
        override fun onAdLoaded() {
            // Called when an ad is loaded successfully.
            MyLog.info( "MyInterstitialAd onAdLoaded")
            callback?.invoke(true)

        }

        override fun onAdFailed(errorCode: Int) {
            // Called when an ad fails to be loaded.
            MyLog.info( "MyInterstitialAd onAdFailed. errorCode:" + errorCode)
            // interstitialAd is non-null here because the listener is attached only after it is
            // created.
            Log.e("插屏广告加载失败","errorCode:" + errorCode+"--adId:"+interstitialAd!!.adId)
            callback?.invoke(false)
        }

        override fun onAdOpened() {
            // Called when an opened ad is displayed to a user.
            CusActivity.gActivity!!.hideBanner()
        }

        override fun onAdClicked() {
            // Called when a user taps an ad.
            CusActivity.gActivity!!.mAdStatistics.logClickSystemInterAd()
            MyLog.info( "MyInterstitialAd onAdClick")
            App.instance().adClicked = true
            hwEvent.getInstance().appEve(OpEventValue.DialogAd_Click)
        }

        override fun onAdImpression() {

            // Called when the impression of the ad is reported.
        }

        override fun onAdLeave() {
            // Called when a user leaves the ad.
            CusActivity.gActivity!!.showBigNativeAd()
        }

        override fun onAdClosed() {
            // Called when the ad is closed.
            Log.e("插屏广告推出","tuichu")
            closeCallback?.invoke()
        }
    }
}
