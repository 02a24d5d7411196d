/*
 * Keeps a native banner ad on screen and replaces it with a new one periodically. show turns
 * refreshing on and loads at once; tick, called repeatedly, counts calls while showing and reloads
 * after bannerRefreshTime of them. Each load tries the first native slot, then the second, and
 * finally a system banner, and each step is started only from the previous one's failure listener.
 * Whichever source succeeds becomes curAdView, and the view previously held there is hidden. hide
 * stops the counting and hides that view.
 */
package com.ads.v2

import android.app.Activity
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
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
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeAdConfiguration
import com.huawei.hms.ads.nativead.NativeAdLoader
import com.huawei.hms.ads.nativead.NativeView
import org.cocos2dx.javascript.OpEventValue
import org.cocos2dx.javascript.hwEvent

class AutoRefreshBanner {
    private var adContainer: ViewGroup? = null
    /**
     * Counts tick calls since the last refresh. hide does not reset it, so counting resumes where
     * it stopped.
     */
    private var showedSeconds = 0

    /**
     * Becomes true after the first successful load from any source; until then hide has no view to
     * hide.
     */
    var showed: Boolean = false
    var showing: Boolean = false

    /**
     * The view currently displayed: either the native container or the view handed back by the
     * system banner.
     */
    var curAdView: View? = null

    private var systemBanner: MyBannerAd2? = null

    /**
     * Attached only to ads that carry video; its callbacks are empty.
     */
    var videoListener: VideoOperator.VideoLifecycleListener =  object : VideoOperator.VideoLifecycleListener() {
        override fun onVideoEnd() {  }
        override fun onVideoStart()  { }
        override fun onVideoPlay()   { }
    }

    fun show() {
        showing = true

        refresh()
    }

    fun hide() {
        showing = false

        if ( showed ) {
            curAdView?.visibility = View.GONE
        }
    }

    fun tick() {
        if ( !showing ) {
            return
        }

        ++showedSeconds
        // For example, with bannerRefreshTime 30 the 30th tick while showing reloads and resets
        // the count. A value of 0 or less reloads on every tick.
        if ( showedSeconds >= App.instance().serverCfg.bannerRefreshTime ) {
            showedSeconds = 0
            refresh()
        }
    }

    private fun refresh() {
        showBanner()
    }

    private fun showBanner() {
        MyLog.info("===> showBanner")

        val act: Activity = CusActivity.gActivity!!
        // One container per activity; a refresh binds the next ad into it.
        if (adContainer?.context != act) {
            val viewRoot = LayoutInflater.from(act).inflate(R.layout.activity_nav_banner, null, false)
            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT)
            act.addContentView(viewRoot, params)
            adContainer = viewRoot as ViewGroup
            // Stays invisible until layout binds an ad and makes the container curAdView.
            adContainer!!.visibility = View.INVISIBLE
        }

        // on failure fall back to the second native ad slot
        loadAd("YOUR_BANNER_AD_ID_1") {
            showBanner2()
        }
    }

    private fun showBanner2() {
        MyLog.info("===> showBanner2")
        // on failure fall back to the system banner
        loadAd("YOUR_BANNER_AD_ID_2") {
            showBanner3()
        }
    }

    /**
     * Builds a fresh loader for each request. On success it binds the ad through layout and
     * reports a show event. On failure it logs the error code and slot, then runs failCallback,
     * which chains to the next source.
     */
    private fun loadAd(adId: String, failCallback: () -> Unit) {
        val act: Activity = CusActivity.gActivity!!
        var builder: NativeAdLoader.Builder = NativeAdLoader.Builder(act, adId)

        builder.setNativeAdLoadedListener(object : NativeAd.NativeAdLoadedListener {
            override fun onNativeAdLoaded(ad: NativeAd) {
                AdMgr.showAdData(ad)

                layout(ad)

                hwEvent.getInstance().appEve(OpEventValue.BannerAd_Show)
            }
        })

        builder.setAdListener(object : AdListener() {
            override fun onAdClicked() {
                App.instance().adClicked = true
                hwEvent.getInstance().appEve(OpEventValue.BannerAd_Click)
            }

            override fun onAdFailed(errorCode: Int) {
                MyLog.info("loadAd onAdFailed. errorCode:" + errorCode + ". adId:" + adId)
                Log.e("banner广告加载失败", "errorCode:" + errorCode + ". adId:" + adId)
                failCallback()
            }
        })
        val videoConfiguration = VideoConfiguration.Builder().setStartMuted(true).build()
        builder.setNativeAdOptions(
            NativeAdConfiguration.Builder()
                .setVideoConfiguration(videoConfiguration)
                .setRequestCustomDislikeThisAd(true)
                .setRequestMultiImages(true)
                .setChoicesPosition(4)
                .build())

        val adLoader = builder.build()
        adLoader.loadAd(AdParam.Builder().build())
    }

    private fun showBanner3() {
        MyLog.info("===> showBanner3")
        // One MyBannerAd2 is created lazily and reused by later refreshes; its callback receives
        // the view to display.
        if ( systemBanner == null ) {
            systemBanner = MyBannerAd2()
        }
        systemBanner?.show() {
            showed = true
            curAdView?.visibility = View.GONE
            curAdView = it
            curAdView?.visibility = View.VISIBLE
        }
    }

    private fun layout(nativeAd: NativeAd) {
        MyLog.info("AutoRefreshBanner layout Called!")

        showed = true

        // Hides whatever source was shown before, such as the system banner view, before the
        // native container takes over as curAdView.
        curAdView?.visibility = View.GONE

        curAdView = adContainer
        curAdView?.visibility = View.VISIBLE

        val container = adContainer!!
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

        var text = nativeAd.callToAction
        // Falls back to a fixed label when the ad supplies no call-to-action text.
        if ( text != null && text.length > 0 ) {
            ctaView?.setText(text)
        } else {
            ctaView?.setText("点击查看")
        }
        (nativeView.descriptionView as TextView).text = nativeAd.description

        var re2 = nativeView.findViewById<RelativeLayout>(R.id.re2)
        var params = re2.layoutParams as ViewGroup.MarginLayoutParams
        // The top margin of re2 comes from the strategy height in dp converted to pixels, so crazy
        // mode and normal mode position the ad content differently.
        if ( Strategy.isCrazyAd() ) {
            params.topMargin = AndroidUtils.dp2px(Strategy.getCrazyHeight())
        } else {
            params.topMargin = AndroidUtils.dp2px(Strategy.getNormalHeight())
        }

        MyAnimUtil.scaleAnim(ctaView).start()

        // 获取视频素材。
        val vo: VideoOperator = nativeAd.getVideoOperator()

        if(vo.hasVideo()) { // 判断媒资是否包含视频资源。
            // 为vo设置视频生命周期监听器。
            vo.setVideoLifecycleListener(videoListener)
        }

        // 设置关闭按钮事件

        var closeBtn = nativeView.findViewById<View>(R.id.close_iv)
        // Closing only hides the native view. The container stays curAdView, and the next layout
        // call makes the native view visible again before it is re-registered with the new ad.
        closeBtn.setOnClickListener {
            nativeView.visibility = View.INVISIBLE
        }

        // 注册原生广告视图。
        nativeView.nativeAd = nativeAd
    }
}
