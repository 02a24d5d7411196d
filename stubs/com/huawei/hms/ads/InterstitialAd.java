// Stand-in for Huawei Ads' InterstitialAd: loads on the main looper; showing opens, then closes it.
package com.huawei.hms.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdParam param) {
        loaded = false;
        Integer errorCode = AdParam.failingAdIds.get(adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode != null) {
                listener.onAdFailed(errorCode);
            } else {
                loaded = true;
                listener.onAdLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This stub reports opened and then closed at once, unlike the real ad, which closes only when
     * the user dismisses it.
     */
    public void show(Activity activity) {
        loaded = false;
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdOpened();
            listener.onAdClosed();
        });
    }
}
