package com.ads

import android.view.View
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeView

/** Runs after the crazy-ad delay: shows the close layout and lets its icon close the ad. */
class CrazyAdRunnable(
    private val closeLayout: View,
    private val closeIcon: View,
    private val nativeView: NativeView,
    private val nativeAd: NativeAd
) : Runnable {
    override fun run() {
        closeLayout.alpha = 1f
        closeIcon.setOnClickListener(CloseAdClickListener(nativeView, nativeAd))
    }
}
