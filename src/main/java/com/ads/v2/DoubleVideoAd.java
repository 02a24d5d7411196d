/*
 * Singleton that alternates between two HMS rewarded ads. CacheAd creates and loads both, and
 * ShowVideoAd tries the one not shown last, then falls back to the other. Any slot found unloaded
 * starts a new load. Closing an ad reloads its slot after one second, and a failed load retries
 * after five seconds. A completed view sets the video-reward flag on the activity.
 */
package com.ads.v2;

import com.braverex.jieya.CusActivity;
import com.braverex.jieya.MyLog;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.reward.Reward;
import com.huawei.hms.ads.reward.RewardAd;
import com.huawei.hms.ads.reward.RewardAdLoadListener;
import com.huawei.hms.ads.reward.RewardAdStatusListener;

public class DoubleVideoAd {
	private String m_VideoReason = "";
	
	private static final String TestTag_1 = "Ad1";
	private static final String TestTag_2 = "Ad2";
	
	private static DoubleVideoAd instance;
	
	private RewardAd m_Ad1;
	private RewardAd m_Ad2;
	private RewardAd m_LastRewardAd;
	
	
	private DoubleVideoAd() {
		
	}
	
	public static DoubleVideoAd GetInstance() {
		if(instance == null) {
			instance = new DoubleVideoAd();
		}
		return instance;
	}
	
	public String GetReason() {
		return m_VideoReason;
	}

	public void SetReason(String Reason) {
		m_VideoReason = Reason;
	}
	
	/**
	 * Each RewardAd is created only once, but both are reloaded on every call.
	 */
	public void CacheAd() {
		if(m_Ad1 == null) {
			m_Ad1 = new RewardAd(CusActivity.getGActivity(), "REWARD_AD_ID_1");
		}
		LoadVideo(m_Ad1, TestTag_1);
		if(m_Ad2 == null) {
			m_Ad2 = new RewardAd(CusActivity.getGActivity(), "REWARD_AD_ID_2");
		}
		
		LoadVideo(m_Ad2, TestTag_2);
	}
	
	private boolean Show(RewardAd rewardAd, final String testTag) {
		if(rewardAd.isLoaded()) {
			// Recorded before show so the next ShowVideoAd starts with the other slot.
			m_LastRewardAd = rewardAd;
			rewardAd.show(CusActivity.getGActivity(), new RewardAdStatusListener() {
				@Override
				public void onRewardAdClosed() {
					DelayCache(rewardAd, 1000, testTag);
				}

				@Override
				public void onRewardAdFailedToShow(int errorCode) {
					
				}

				@Override
				public void onRewardAdOpened() {
					
				}

				//播放完成
				@Override
				public void onRewarded(Reward reward) {
					MyLog.info(testTag + " 可以发放奖励");
					CusActivity.getGActivity().setHasVideoReward(true);
				}
	
			});
			
			return true;
			
		}else{
			// An unloaded slot starts loading and reports false so the caller can try the other
			// one.
			LoadVideo(rewardAd, testTag);
			return false;
		}
	}
	
	public boolean ShowVideoAd(String reason) {
		MyLog.info("播放视频:" + reason);
		m_VideoReason = reason;
		
		// With nothing shown yet, treating m_Ad2 as last makes m_Ad1 go first.
		if(m_LastRewardAd == null) {
			m_LastRewardAd = m_Ad2;
		}
		
		RewardAd FirstAd = null;
		RewardAd SecondAd = null;
		String FirstTag = TestTag_1;
		String SecondTag = TestTag_2;
		// Example: after Ad1 was shown, the order is Ad2 then Ad1; true means either one started.
		if(m_LastRewardAd == m_Ad1) {
			FirstAd = m_Ad2;
			FirstTag = TestTag_2;
			
			SecondAd = m_Ad1;
			SecondTag = TestTag_1;
		}else{
			FirstAd = m_Ad1;
			FirstTag = TestTag_1;
			
			SecondAd = m_Ad2;
			SecondTag = TestTag_2;
		}
		
		boolean bRet = false;
		if(Show(FirstAd, FirstTag)) {
			bRet =  true;
		}else{
			if(Show(SecondAd, SecondTag)) {
				bRet =  true;
			}
		}
		
		return bRet;
	}
	
	private void DelayCache(final RewardAd rewardAd, long delayMs, final String testTag) {
		CusActivity.getGActivity().getHandler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				LoadVideo(rewardAd, testTag);
			}
		}, delayMs);
	}
	
	private void LoadVideo(final RewardAd rewardAd, final String tag) {
		RewardAdLoadListener listener =  new RewardAdLoadListener() {
				
				@Override
				public void onRewardedLoaded() {
					MyLog.info(tag + " 激励广告加载成功");
				}
	
				@Override
				public void onRewardAdFailedToLoad(int errorCode) {
					MyLog.info(tag + " 激励广告加载失败. errorCode:" + errorCode);
					// Retries have no limit: a slot that keeps failing reloads every five seconds.
					DelayCache(rewardAd, 5000, tag);
				}
			};
			
		rewardAd.loadAd(new AdParam.Builder().build(),listener);
	}

}
