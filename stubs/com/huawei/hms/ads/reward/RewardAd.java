// Stand-in for Huawei Ads' RewardAd: loads on the main looper; showing opens, rewards and closes it,
// or closes it unrewarded while its ad id is among the failing ones.
package com.huawei.hms.ads.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdParam;

public class RewardAd {
    private final String adId;
    private boolean loaded;

    public RewardAd(Context context, String adId) {
        this.adId = adId;
    }

    public void loadAd(AdParam param, RewardAdLoadListener listener) {
        loaded = false;
        Integer errorCode = AdParam.failingAdIds.get(adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode != null) {
                listener.onRewardAdFailedToLoad(errorCode);
            } else {
                loaded = true;
                listener.onRewardedLoaded();
            }
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show(Activity activity, RewardAdStatusListener listener) {
        loaded = false;
        boolean rewarded = !AdParam.failingAdIds.containsKey(adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onRewardAdOpened();
            if (rewarded) {
                listener.onRewarded(new Reward());
            }
            listener.onRewardAdClosed();
        });
    }
}
