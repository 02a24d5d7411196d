// Stand-in for Huawei Ads' NativeAd: a loaded native ad whose texts are made from its ad id.
package com.huawei.hms.ads.nativead;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.VideoOperator;

public class NativeAd {
    private final String adId;
    final AdListener listener;

    NativeAd(String adId, AdListener listener) {
        this.adId = adId;
        this.listener = listener;
    }

    public String getTitle() {
        return "广告 " + adId;
    }

    public String getDescription() {
        return "广告 " + adId + " 的介绍";
    }

    public String getCallToAction() {
        return "查看 " + adId;
    }

    public MediaContent getMediaContent() {
        return new MediaContent();
    }

    public VideoOperator getVideoOperator() {
        return new VideoOperator();
    }

    /** The stand-in holds nothing to release. */
    public void destroy() {
    }

    public interface NativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd ad);
    }
}
