package com.ads

import android.view.View
import com.huawei.hms.ads.nativead.NativeAd
import com.huawei.hms.ads.nativead.NativeView

/** Closes a native ad: hides its view and destroys the ad. */
class CloseAdClickListener(private val nativeView: NativeView, private val nativeAd: NativeAd) :
    View.OnClickListener {
    override fun onClick(v: View) {
        nativeView.visibility = View.GONE
        nativeAd.destroy()
    }
}
