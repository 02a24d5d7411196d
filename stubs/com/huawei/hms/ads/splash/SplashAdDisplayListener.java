// Stand-in for Huawei Ads' SplashAdDisplayListener: a splash ad's display and click events.
package com.huawei.hms.ads.splash;

public abstract class SplashAdDisplayListener {
    public void onAdShowed() {
    }

    public void onAdClick() {
    }
}
