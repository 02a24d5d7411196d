/*
 * Single entry point for ad display. Dialog and big-banner calls are forwarded to the DialogAdV2
 * and BigBannerV2 objects, while the auto-refreshing banner is one AutoRefreshBanner instance
 * owned here and driven by show, hide and tick.
 */
package com.ads.v2

import android.content.Intent
import android.net.Uri
import com.braverex.jieya.CusActivity
import com.huawei.hms.ads.nativead.NativeAd

object AdMgr {
    private var autoRefreshBanner = AutoRefreshBanner()

    fun showDialogAd() {
        DialogAdV2.showDialogAd(DialogAdType.Default)
    }

    fun showSingleDialogAd() {
        DialogAdV2.showDialogAd(DialogAdType.Single)
    }

    fun hideDialogAd() {
        DialogAdV2.hideDialogAd()
    }

    fun hideBigBanner() {
        BigBannerV2.hideBigBanner()
    }

    fun showBigBanner() {
        BigBannerV2.showBigBanner()
    }

    fun hideBanner() {
        autoRefreshBanner.hide()
    }

    fun showBanner() {
        autoRefreshBanner.show()
    }

    /**
     * Each call advances the banner's refresh counter by one, so the caller's tick rate decides
     * how long bannerRefreshTime actually lasts.
     */
    fun tickBanner() {
        autoRefreshBanner.tick()
    }

    fun showAdData(data: NativeAd) {
    }

    /** Opens the store's list of this publisher's games. */
    fun moreGames() {
        CusActivity.instance().startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pub:braverex")))
    }

}
