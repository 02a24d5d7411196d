/*
 * Singleton around one HMS rewarded ad whose outcome is sent through sendUnityMessage as "s:" or
 * "f:" followed by the caller's object name. LoadVideo starts at most one load at a time, guarded
 * by m_Loading. PlayVideo shows the ad when it is loaded; otherwise it starts a load and returns
 * false. A failed load is retried once after five seconds, and closing a shown ad reloads it after
 * two seconds.
 */
package com.ads.v2;

import android.util.Log;

import com.braverex.jieya.App;
import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class SingleVideoAd {

    private static SingleVideoAd _instance = null;

    public static SingleVideoAd GetInstance() {
        if(_instance == null) {
            _instance = new SingleVideoAd();
        }
        return _instance;
    }

    private String m_Reason;
    public String GetReason() {
        return m_Reason;
    }

    public void SetReason(String str) {
        m_Reason = str;
    }


    private RewardAd m_RewardAd;
    private boolean m_Loading = false;
    /**
     * Allows one automatic retry per run of failures; a second failure clears it so a later load
     * can retry again.
     */
    private boolean m_Retry = false;

    /**
     * Reset before each show, set in onRewarded, and read on close to choose between the success
     * and failure message.
     */
    private boolean isGetReward = false;

    public void LoadVideo() {
        if(m_Loading) {
            MyLog.info("正在加载视频广告....");
            return;
        }
        if(m_RewardAd == null) {
            m_RewardAd = new RewardAd(CusActivity.getGActivity(), "REWARD_AD_ID_1");
        }
        m_RewardAd.loadAd(new AdParam.Builder().build(), m_Listener);
        m_Loading = true;
    }

    public boolean PlayVideo(String reason, final String ObjName) {
        //未初始化广告时，初始化广告
        if(m_RewardAd == null) {
            // The first call only creates the ad, starts loading it and returns false; the caller
            // must play again later.
            LoadVideo();
        }else{
            isGetReward = false;
            //广告是否加载成功
            if(m_RewardAd.isLoaded()){
                // The show is counted when playback starts; the video click counter is bumped in
                // onRewarded, so it counts rewards earned.
                CusActivity.getGActivity().getMAdStatistics().logShowVideoAd();
                m_Reason = reason;
                App.instance().adClicked = true;
                m_RewardAd.show(CusActivity.getGActivity(), new RewardAdStatusListener() {
                    @Override
                    public void onRewardAdClosed() {
                        if(!isGetReward) {
                            // Closing without a reward sends "f:"; a rewarded view has already
                            // sent "s:" and sends nothing more here.
                            CusActivity.getGActivity().sendUnityMessage("f:" + ObjName);
                        }
                        MyLog.info("onRewardAdClosed..............");
                        DelayCache(2000);
                    }

                    //播放完成
                    @Override
                    public void onRewarded(Reward reward) {
                        MyLog.info("视频可以发放奖励");
                        isGetReward = true;
                        CusActivity.getGActivity().sendUnityMessage("s:" + ObjName);
                        CusActivity.getGActivity().setHasVideoReward(true);
                        CusActivity.getGActivity().getMAdStatistics().logClickVideoAd();
                    }
                });
                return true;
            }else{
                LoadVideo();
            }
        }
        return false;
    }

    private RewardAdLoadListener m_Listener =  new RewardAdLoadListener() {
        @Override
        public void onRewardedLoaded() {
            MyLog.info( "视频广告加载成功");
            m_Loading = false;
            m_Retry = false;
        }

        @Override
        public void onRewardAdFailedToLoad(int errorCode) {
            MyLog.info(String.format("广告加载失败. errorCode:%d", errorCode));
            Log.e("广告加载失败:","广告加载失败:" + errorCode+ "--广告id：REWARD_AD_ID_1");

            m_Loading = false;
            // Example: a first failure sets m_Retry and reloads in five seconds; if that fails
            // too, m_Retry clears and no further automatic load happens. A successful load also
            // clears it.
            if(!m_Retry) {
                m_Retry = true;
                DelayCache(5000);
            }else{

                m_Retry = false;
            }
        }
    };

    private void DelayCache(long delayMs) {
        CusActivity.getGActivity().getHandler().postDelayed(new Runnable() {

            @Override
            public void run() {
                LoadVideo();
            }
        }, delayMs);
    }
}
