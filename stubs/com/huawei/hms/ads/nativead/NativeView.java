// Stand-in for Huawei Ads' NativeView: the layout a native ad is registered on; a tap on its
// call-to-action view is the ad's click.
package com.huawei.hms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeView extends FrameLayout {
    private View titleView;
    private MediaView mediaView;
    private View descriptionView;
    private View callToActionView;
    private NativeAd nativeAd;

    public NativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View getTitleView() {
        return titleView;
    }

    public void setTitleView(View view) {
        titleView = view;
    }

    public MediaView getMediaView() {
        return mediaView;
    }

    public void setMediaView(MediaView view) {
        mediaView = view;
    }

    public View getDescriptionView() {
        return descriptionView;
    }

    public void setDescriptionView(View view) {
        descriptionView = view;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setCallToActionView(View view) {
        callToActionView = view;
    }

    public NativeAd getNativeAd() {
        return nativeAd;
    }

    /**
     * Here only a call-to-action view set before this call reports clicks; other registered views
     * report none, unlike the real NativeView.
     */
    public void setNativeAd(NativeAd ad) {
        nativeAd = ad;
        if (callToActionView != null) {
            callToActionView.setOnClickListener(v -> ad.listener.onAdClicked());
        }
    }
}
