// Stand-in for Huawei Ads' SplashView: loads on the main looper, shows a plain colour for 3 s, then
// is dismissed; a tap on it is the ad's click.
package com.huawei.hms.ads.splash;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.huawei.hms.ads.AdParam;

public class SplashView extends FrameLayout {
    private SplashAdDisplayListener displayListener;

    public SplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            if (displayListener != null) {
                displayListener.onAdClick();
            }
        });
    }

    public void setAdDisplayListener(SplashAdDisplayListener listener) {
        displayListener = listener;
    }

    public void load(String adId, int orientation, AdParam param, SplashAdLoadListener listener) {
        Integer errorCode = AdParam.failingAdIds.get(adId);
        Handler handler = new Handler(Looper.getMainLooper());
        if (errorCode != null) {
            handler.post(() -> listener.onAdFailedToLoad(errorCode));
            return;
        }
        handler.post(() -> {
            listener.onAdLoaded();
            setBackgroundColor(Color.rgb(255, 183, 77));
            if (displayListener != null) {
                displayListener.onAdShowed();
            }
        });
        // Dismissal comes after a fixed 3000 ms here and orientation is ignored, unlike the real
        // view, which dismisses when the ad ends or is skipped.
        handler.postDelayed(listener::onAdDismissed, 3000);
    }

    public abstract static class SplashAdLoadListener {
        public void onAdLoaded() {
        }

        public void onAdFailedToLoad(int errorCode) {
        }

        public void onAdDismissed() {
        }
    }
}
