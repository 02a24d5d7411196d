// Stand-in for Huawei Ads' BannerView: a plain text bar naming its ad id once loaded.
package com.huawei.hms.ads.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;

public class BannerView extends TextView {
    private String adId;
    private AdListener listener;

    public BannerView(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(255, 224, 130));
        setTextColor(Color.BLACK);
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    /**
     * This stub ignores the size, and setBannerRefresh below ignores its interval, unlike the real
     * BannerView, which applies both.
     */
    public void setBannerAdSize(BannerAdSize size) {
    }

    public void setBannerRefresh(long seconds) {
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        Integer errorCode = AdParam.failingAdIds.get(adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) {
                return;
            }
            if (errorCode != null) {
                listener.onAdFailed(errorCode);
            } else {
                setText("广告 " + adId);
                listener.onAdLoaded();
            }
        });
    }

    /** A destroyed banner no longer reports. */
    public void destroy() {
        listener = null;
    }
}
