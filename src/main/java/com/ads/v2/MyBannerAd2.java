/*
 * Places an HMS banner at the bottom of the activity's content frame and hands the view to a
 * callback once it loads. Each show builds a fresh BannerView, replacing any earlier one, and
 * starts a load. Load and click events are reported through hwEvent, and hide only makes the
 * current view invisible.
 */
package com.ads.v2;

import android.app.Activity;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.BannerAdSize;
import com.huawei.hms.ads.banner.BannerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.cocos2dx.javascript.OpEventValue;
import org.cocos2dx.javascript.hwEvent;

public class MyBannerAd2 {
	private BannerView bannerAdView;

	/**
	 * Set in show before the load starts, because onAdLoaded invokes it; each show replaces it.
	 */
	Function1<View, Unit> adReadyCallback;
	
	public void show(Function1<View, Unit> callback) {
		adReadyCallback = callback;
		initBannerAd();
		AdParam adParam = new AdParam.Builder().build();
		bannerAdView.loadAd(adParam);
	}
	
	private void initBannerAd(){
        //动态添加banner广告
        Activity activity = CusActivity.getGActivity();
        // Full width and content height, with Gravity.BOTTOM pinning the banner to the bottom edge
        // of the content frame.
        FrameLayout.LayoutParams containerLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        containerLayoutParams.gravity = Gravity.BOTTOM;
        FrameLayout contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        if (bannerAdView != null){
            // The old view is destroyed and taken out of the layout before its reference is replaced.
            bannerAdView.destroy();
            contentView.removeView(bannerAdView);
        }
        bannerAdView = new BannerView(activity);

        bannerAdView.setAdId("BANNER_AD_ID");
        bannerAdView.setBannerAdSize(BannerAdSize.BANNER_SIZE_360_57);
        contentView.addView(bannerAdView, containerLayoutParams);

        //设置广告刷新时间（秒）
        bannerAdView.setBannerRefresh(30L);

        //设置AdListener广告加载事件监听器。
        bannerAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            	hwEvent.getInstance().appEve(OpEventValue.BannerAd_Show);
                // Passes the banner held in the field at the moment the load completes.
                adReadyCallback.invoke(bannerAdView);
            }

            @Override
            public void onAdFailed(int errorCode) {
                // 广告加载失败回调。errorCode：失败原因编码。
                MyLog.info("MyBannerAd2 onAdFailed.... errorCode:" + errorCode);
                Log.e("banner2广告加载失败", "errorCode: "+errorCode);
            }

            // A click sets App's adClicked flag, the same flag SingleVideoAd sets when a video
            // starts, and reports a click event.
            @Override
            public void onAdClicked() {
                // 广告点击回调。
            	App.instance().adClicked = true;
            	hwEvent.getInstance().appEve(OpEventValue.BannerAd_Click);
            }
        });
    }
	
	public void hide() {
		if(bannerAdView != null) {
			// INVISIBLE keeps the view attached and its space reserved; the next show removes and
			// replaces it.
			bannerAdView.setVisibility(View.INVISIBLE);
		}
	}
}
