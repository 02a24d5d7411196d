/*
 * Decides whether an interstitial ad is due and fills it from a chain of sources that fall back
 * one to another. showDialogAd throttles calls using the time since the last shown ad and a call
 * counter, both from server config. It then randomly picks logic A (native primary, then native
 * backup, then system interstitial) or logic B (system interstitial, then native primary, then
 * native backup). Each fallback step runs through a failCallback lambda. showDialogAd1 lazily
 * creates the shared adContainer, and this must happen before layout, which dereferences
 * adContainer with !!. lastDialogAdTimeMs is set only when an ad actually shows, either in layout
 * or on a successful system ad.
 */
package com.ads.v2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView

import com.ads.MyInterstitialAd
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

import org.cocos2dx.javascript.OpEventValue
import org.cocos2dx.javascript.hwEvent

/**
 * 插屏广告：原生插屏和系统插屏
 */
object DialogAdV2 {
    /**
     * 插屏广告池
     */
    private var adContainer: ViewGroup? = null

    /**
     * 上次展示插屏广告的时间（毫秒）
     */
    var lastDialogAdTimeMs: Long = 0

    /**
     * Chosen at random on each shown ad in showDialogAd; showDialogAd2 reads it later to decide
     * what to do once the backup native ad fails.
     */
    var curLogicType: LogicType = LogicType.A //初始是逻辑A

    /**
     * 这次用什么类型的模板广告 大模板还是模板
     */
    var curDialogAdType = DialogAdType.Default

    /**
     * 全屏的广告次数计数
     */
    var dialogNumCounter = 0


    /**
     * 展示一次插屏
     * @param dialogType
     */
    fun showDialogAd(dialogType: DialogAdType) {
        // Stored for later callbacks (click, close, system ad end), which use it to choose between
        // the big native ad and the banner as the replacement.
        this.curDialogAdType = dialogType

        val curTime = System.currentTimeMillis()
        // Example: if cpAdsTimeFrequence is 60, then needMs is 60000. Because lastDialogAdTimeMs
        // starts at 0, the very first call passes the time check.
        val needMs = App.instance().serverCfg.cpAdsTimeFrequence * 1000L
        // Clamped to at least 1 so the modulo below never divides by zero.
        val needCount = Math.max(App.instance().serverCfg.cpAdsNumFrequence, 1)
        var isShow = false

        //先判断时间
        if (curTime - lastDialogAdTimeMs >= needMs) {
            isShow = true
            //时间到了 切次数归零重新计数
            dialogNumCounter = 0
        }

        //时间一次没到 再判断次数
        if (!isShow) {
            // Counter path, used only inside the time window. With needCount 3, calls 1 and 2 are
            // skipped and call 3 shows (3 % 3 == 0). The counter is reset whenever an ad is
            // allowed through.
            if (++dialogNumCounter % needCount == 0) {
                isShow = true
                //计数归零
                dialogNumCounter = 0
            } else {
                isShow = false
            }
        }

        if (!isShow) {
            MyLog.info("===>此次不显示插屏")
            return
        }

        val random = (Math.random() * 100).toInt()
        val systemCpAdsRate = App.instance().serverCfg.systemCpAdsRate
        // random is 0..99, so with systemCpAdsRate 30 the values 0..29 pick B, about 30% of the
        // time. A rate of 0 or less never picks B, and 100 or more always does.
        curLogicType = if (random < systemCpAdsRate) LogicType.B else LogicType.A

        internalShowDialogAd()
    }

    fun hideDialogAd() {
        // Only hides the container; its child views stay in place until the next layout or click
        // clears them.
        adContainer?.visibility = View.INVISIBLE
        BigBannerV2.hideBigBanner()
    }

    /**
     * 开始走插屏逻辑
     */
    private fun internalShowDialogAd() {
        // Hidden first so an earlier ad is not left on screen while the new request loads.
        adContainer?.visibility = View.INVISIBLE

        if (curLogicType == LogicType.A) {
            //逻辑A 就使用原生广告
            MyLog.info("==> 执行逻辑A  逻辑A:原生插屏主-----原生插屏备-----系统插屏")
            showDialogAd1()
        } else {
            //逻辑B  只走 系统插屏 ----- 原生插屏主 ----- 原生插屏备
            MyLog.info("==> 执行逻辑B  逻辑B:系统插屏 ----- 原生插屏主 ----- 原生插屏备")
            // The lambda runs only if the system interstitial reports failure. It then drops into
            // the same native primary and backup chain that logic A uses.
            showSystemInterAd {
                showDialogAd1()
            }
        }
    }

    /**
     * 统一加载
     */
    private fun loadAd(adId: String, failCallback: () -> Unit) {
        // 定义一个AdLoader.Builder, 用来创建一个AdLoader。
        val adLoader: NativeAdLoader.Builder = NativeAdLoader.Builder(CusActivity.gActivity!!, adId)
        // 创建一个NativeAdLoadedListener ,当广告数据加载成功的时候回调，通过NativeAd对象获取广告素材
        adLoader.setNativeAdLoadedListener { nativeAd ->
            AdMgr.showAdData(nativeAd)
            MyLog.info("loadDialogAd success! adId:$adId")
            hwEvent.getInstance().appEve(OpEventValue.DialogAd_Show)
            // Renders into adContainer. Every path to loadAd goes through showDialogAd1 first, so
            // the container already exists here.
            layout(nativeAd)
        }
            // AdListener通过AdListener.onAdFailed方法接口回调广告请求失败信息
            .setAdListener(object : AdListener() {
                /**
                 * @param errorCode 广告请求失败的错误码
                 */
                override fun onAdFailed(errorCode: Int) {
                    MyLog.info("loadAd === onAdFailed! errorCode:$errorCode. adId:$adId")
                    // Passes control to the next step in the fallback chain chosen by the caller.
                    failCallback()
                }

                /**
                 * 单击回调接口
                 */
                override fun onAdClicked() {
                    hwEvent.getInstance().appEve(OpEventValue.DialogAd_Click)
                    CusActivity.gActivity!!.mAdStatistics.logClickNativeInterAd()
                    App.instance().adClicked = true
                    // Clearing the views on click drops the interstitial; the matching follow-up
                    // format is shown in its place.
                    adContainer?.removeAllViews()

                    if (this@DialogAdV2.curDialogAdType == DialogAdType.Default) {
                        CusActivity.instance().showBigNativeAd()
                    } else {
                        CusActivity.instance().showBanner()
                    }
                 }
            })

        // 设置视频媒体的相关配置
        val videoConfiguration =
            VideoConfiguration.Builder()
                .setStartMuted(true)
                .build()

        // 通过NativeAdConfiguration.Builder()创建广告配置，requestCustomDislikeThisAd用于设置是否开启自定义不喜欢广告功能
        val nativeAdOptions = NativeAdConfiguration.Builder()
            .setVideoConfiguration(videoConfiguration)
            .setRequestCustomDislikeThisAd(true)
            .setRequestMultiImages(true)
            // 设置广告choices图标的显示方位
            .setChoicesPosition(4)
            .build()
        // 使用NativeAdOptions设置广告参数
        adLoader.setNativeAdOptions(nativeAdOptions)

        // 创建AdLoader对象并发起广告请求
        adLoader.build().loadAd(AdParam.Builder().build())
    }


    /**
     * Native primary step. It creates the full-screen overlay container once, reuses it on later
     * calls, and falls back to showDialogAd2 on load failure.
     */
    internal fun showDialogAd1() {
        //创建插屏广告容器
        val gActivity = CusActivity.gActivity!!
        if(adContainer == null){
            //布局首次往activity上添加 设置成空的
            val layoutId = R.layout.activity_nav_dialog_more_styles
            // Inflated with no parent and then attached with addContentView, so the overlay sits
            // on top of the activity's existing content at match_parent size.
            val viewRoot = LayoutInflater.from(gActivity).inflate(layoutId, null, false)
            //全景尺寸
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            gActivity.addContentView(viewRoot,params)
            adContainer = viewRoot as ViewGroup
        }
        //默认是隐藏状态
        adContainer?.visibility = View.INVISIBLE

        val adId = "YOUR_NATIVE_AD_ID_1"
        loadAd(adId) {
            //plan A 失败了 那么就用plan B
            showDialogAd2()
        }
    }

    /**
     * Native backup step. It is reached only from showDialogAd1's failure callback, so adContainer
     * is already set.
     */
    internal fun showDialogAd2() {
        //创建插屏广告容器
        val adId = "YOUR_NATIVE_AD_ID_2"
        loadAd(adId) {
            //原生插屏备也失败了
            if (curLogicType == LogicType.A){
                // Logic A has not tried the system ad yet, so it tries it now. If that also fails,
                // it shows the big native ad or the banner according to curDialogAdType.
                showSystemInterAd{
                    if (curDialogAdType == DialogAdType.Default) {
                        CusActivity.instance().showBigNativeAd()
                    } else {
                        CusActivity.instance().showBanner()
                    }
                }
            }else{
                //逻辑B 系统插屏失败了 使用大模板插屏替代
                CusActivity.instance().showBigNativeAd()
            }
        }
    }

    /**系统插页广告对象*/
    var systemInterAd: MyInterstitialAd? = null

    /**
     * 系统插屏
     */
    internal fun showSystemInterAd(failCallback: () -> Unit) {
        // Created lazily on first use and then reused on every later call.
        if (systemInterAd==null){
            systemInterAd = MyInterstitialAd()
        }
        systemInterAd?.let {
            it.show { success ->
                if (success) {
                    // Recording the time here restarts the time window that showDialogAd checks.
                    lastDialogAdTimeMs = System.currentTimeMillis()
                    //广告state处于ready状态 可以播放
                    systemInterAd?.showAd {
                        if (curDialogAdType == DialogAdType.Default) {
                            CusActivity.instance().showBigNativeAd()
                        } else {
                            CusActivity.instance().showBanner()
                        }
                    }
                } else {
                    //展示失败走下个plan
                    failCallback()
                }
            }
        }
    }


    /**
     * 在插屏上添加模板广告
     */
    internal fun layout(ad: NativeAd) {
        //隐藏横幅和大模板
        CusActivity.instance().hideBanner()
        // The banner and big native ad are hidden so they do not overlap the interstitial.
        CusActivity.instance().hideBigNativeAd()
        lastDialogAdTimeMs = System.currentTimeMillis()
        adContainer?.visibility = View.VISIBLE
        // Clears any previous template so only one ad view is in the container at a time.
        adContainer!!.removeAllViews()
        //再插入一个模板显示 (给插屏导入模板)
        val layoutId = R.layout.activity_style_0
        val dView = LayoutInflater.from(adContainer!!.context).inflate(layoutId, null, false)
        adContainer!!.addView(dView)
        val adView: NativeView = adContainer!!.findViewById(R.id.native_ad_container)
        adView.visibility = View.VISIBLE
        // 设置广告防误触区域
        adContainer!!.findViewById<View>(R.id.adDefenLeft).setOnClickListener { MyLog.info("adDefenLeft view clicked!") }
        adContainer!!.findViewById<View>(R.id.adDefenRight).setOnClickListener { MyLog.info("adDefenRight view clicked!") }
        // 注册原生广告视图，注册后SDK可以统计广告数据，并且响应交互事件
        // 开发者需要设置广告视素材中广告标题view,否则无法展现广告标题
        adView.titleView = adView.findViewById(R.id.title_tv)
        adView.mediaView = adView.findViewById(R.id.ivBigImg)
        // 开发者需要设置广告描述文本view，否则无法展现广告描述
        adView.descriptionView = adView.findViewById(R.id.desc_tv)
        // 开发者需要设置广告按钮click，否则无法展现广告交互按钮
        val callToAction = adView.findViewById<Button>(R.id.click_bn)
        adView.callToActionView = callToAction
        // If the ad supplies no call-to-action text, the button falls back to the fixed label
        // "安装".
        if (ad.callToAction.isNullOrEmpty()) {
            callToAction.text = "安装"
        } else {
            callToAction.text = ad.callToAction
        }

        // 依赖广告结果填充广告视图
        // 开始渲染普通原生广告样式界面
        (adView.titleView as TextView).text = ad.title
        adView.mediaView.setMediaContent(ad.mediaContent)
        // The description shows the ad's description if present, otherwise the title. If both are
        // empty, the view keeps whatever the template sets.
        if (!ad.description.isNullOrEmpty()) {
            adView.descriptionView.visibility = View.VISIBLE
            (adView.descriptionView as TextView).text = ad.description
        } else if (!ad.title.isNullOrEmpty()) {
            (adView.descriptionView as TextView).text = ad.title
        }

        //按钮运行动画
        val bn = adView.findViewById<View>(R.id.click_bn)
        MyAnimUtil.scaleAnim(bn).start()

        //关闭逻辑 固定值决定使用哪一侧的关闭按钮
        val rand = 0.1f

        var layout: View = adView.findViewById<View>(R.id.left_closeLayout)
        val otherLayout = adView.findViewById<View>(R.id.right_closeLayout)
        val closeIvId: Int

        // rand is fixed at 0.1, so this check is false and the else branch always runs. The right
        // close layout is shown, the left one is hidden, and layout is rebound to the right one.
        if (rand > 0.5) {
            layout.visibility = View.VISIBLE
            otherLayout.visibility = View.INVISIBLE
            closeIvId = R.id.left_close_iv
        } else {
            layout.visibility = View.INVISIBLE
            otherLayout.visibility = View.VISIBLE
            closeIvId = R.id.right_close_iv
            layout = otherLayout
        }
        // The same scale is applied to the close icon in both the delayed and the immediate
        // branch.
        val crazyAdsCpAdsXScaleRate = App.instance().serverCfg.crazyAdsCpAdsXScaleRate
        if (Strategy.isCrazyAd()) {
            //先隐藏关闭按钮 延迟后再显示
            layout.alpha = 0f
            val closeIv = layout.findViewById<View>(closeIvId)
            // Example: crazyAdsXDelayTime 2.5 gives 2500 ms. Until then the close layout is fully
            // transparent and this code attaches no click listener to the icon.
            val delayMs = (App.instance().serverCfg.crazyAdsXDelayTime*1000).toLong()
            closeIv.scaleX = crazyAdsCpAdsXScaleRate
            closeIv.scaleY = crazyAdsCpAdsXScaleRate
            App.instance().handler.postDelayed({
                //显示关闭按钮
                layout.alpha = 1f
                closeIv.setOnClickListener {
                    adView.visibility = View.GONE
                    // Releases the native ad's resources before the replacement format is shown.
                    ad.destroy()
                    if (curDialogAdType == DialogAdType.Default) {
                        CusActivity.instance().showBigNativeAd()
                    } else {
                        CusActivity.instance().showBanner()
                    }
                }
            }, delayMs)
        } else {
            layout.alpha = 1f
            val closeIv = layout.findViewById<View>(closeIvId)
            closeIv.scaleX = crazyAdsCpAdsXScaleRate
            closeIv.scaleY = crazyAdsCpAdsXScaleRate
            closeIv.setOnClickListener {
                adView.visibility = View.GONE
                ad.destroy()
                if (curDialogAdType == DialogAdType.Default) {
                    CusActivity.instance().showBigNativeAd()
                } else {
                    CusActivity.instance().showBanner()
                }
            }
        }
        // 将NativeAd注册到NativeView
        adView.setNativeAd(ad)
        // Counted as a shown native interstitial once the view is fully wired, whether or not the
        // close button is delayed.
        CusActivity.gActivity!!.mAdStatistics.logShowNativeInterAd()
    }
}
