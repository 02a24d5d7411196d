package com.ads.v2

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

    fun tickBanner() {
        autoRefreshBanner.tick()
    }

    fun showAdData(data: NativeAd) {
    }

}
