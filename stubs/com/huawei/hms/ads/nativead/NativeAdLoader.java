// Stand-in for Huawei Ads' NativeAdLoader: answers a load on the main looper with an ad made from the ad id.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;

public class NativeAdLoader {
    private final Builder builder;

    private NativeAdLoader(Builder builder) {
        this.builder = builder;
    }

    public void loadAd(AdParam param) {
        Integer errorCode = AdParam.failingAdIds.get(builder.adId);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (errorCode != null) {
                builder.adListener.onAdFailed(errorCode);
            } else {
                builder.loadedListener.onNativeAdLoaded(new NativeAd(builder.adId, builder.adListener));
            }
        });
    }

    public static class Builder {
        private final String adId;
        private NativeAd.NativeAdLoadedListener loadedListener;
        private AdListener adListener = new AdListener();

        public Builder(Context context, String adId) {
            this.adId = adId;
        }

        public Builder setNativeAdLoadedListener(NativeAd.NativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public Builder setAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        /**
         * This stub ignores the configuration, unlike the real loader, which applies its options
         * to the request.
         */
        public Builder setNativeAdOptions(NativeAdConfiguration configuration) {
            return this;
        }

        public NativeAdLoader build() {
            return new NativeAdLoader(this);
        }
    }
}
