/*
 * Keeps per-day counts of ad shows and clicks for the kaiping, sysInter, nativeInter and video
 * categories, plus running totals. The counts live in public int fields and are mirrored in a
 * private SharedPreferences file. Init must run before any log method, because only Init sets
 * pref. Init either zeroes the stored counts or loads them, then replays kaiping flags left on
 * App. Each log method bumps one category and its total together and commits both in one edit.
 */
package com.ads.v2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.braverex.jieya.App;

import java.text.SimpleDateFormat;
import java.util.Date;

// 广告统计
public class AdStatistics {
	private static final String Tag_kaipingAdShow = "kaipingAdShow";
    private static final String Tag_kaipingAdClick = "kaipingAdClick";
	
    private static final String Tag_sysInterAdShow = "sysInterAdShow";
    private static final String Tag_sysInterAdClick = "sysInterAdClick";
	
	private static final String Tag_nativeInterAdShow = "nativeInterAdShow";
    private static final String Tag_nativeInterAdClick = "nativeInterAdClick";
	
	private static final String Tag_videoAdShow = "videoAdShow";
    private static final String Tag_videoAdClick = "videoAdClick";
	
    private static final String Tag_totalAdShow = "totalAdShow";
    private static final String Tag_totalAdClick = "totalAdClick";
	
	/**
	 * Holds the time of the last reset, not of the last logged event: only Reset writes it, so
	 * counts clear once per calendar day as seen at Init.
	 */
	private static final String Tag_lastTimeMs = "last_time_ms";
	
	private SharedPreferences pref;
	public int kaipingAdShow;
	public int kaipingAdClick;
	
	public int sysInterAdShow;
	public int sysInterAdClick;
	
	public int nativeInterAdShow;
	public int nativeInterAdClick;
	
	public int videoAdShow;
	public int videoAdClick;
	
	public int totalAdShow;
	public int totalAdClick;
	
	public void Init(Activity activity) {
		pref = activity.getSharedPreferences("adstatistics", Context.MODE_PRIVATE);
		
		// A missing key yields 0, whose formatted date never matches today's, so the first Init on
		// a fresh install takes the Reset branch.
		long LastTime = pref.getLong(Tag_lastTimeMs, 0);
		String LastDateString = GetDateString(LastTime);
		
		String cur = GetDateString(System.currentTimeMillis());
		
		// Only the yyyy-MM-dd strings are compared: a reset at 23:50 followed by Init at 00:10 the
		// next day clears the counts after twenty minutes, while two Inits on the same day keep
		// them.
		if(!LastDateString.equals(cur))
		{
			// Reset zeroes only the stored values; the fields keep whatever they hold, which is 0
			// on a newly created object.
			Reset();
		}
		else
		{
			totalAdShow = pref.getInt(Tag_totalAdShow, 0);
			totalAdClick = pref.getInt(Tag_totalAdClick, 0);
			
		   	this.kaipingAdShow = pref.getInt(Tag_kaipingAdShow, 0);
			this.kaipingAdClick = pref.getInt(Tag_kaipingAdClick, 0);
			
			this.sysInterAdShow = pref.getInt(Tag_sysInterAdShow, 0);
			this.sysInterAdClick = pref.getInt(Tag_sysInterAdClick, 0);
			
			this.nativeInterAdShow = pref.getInt(Tag_nativeInterAdShow, 0);
			this.nativeInterAdClick = pref.getInt(Tag_nativeInterAdClick, 0);
			
			this.videoAdShow = pref.getInt(Tag_videoAdShow, 0);
			this.videoAdClick = pref.getInt(Tag_videoAdClick, 0);
		}
		
		//安卓在此处初始化开屏广告统计数据
		if(App.instance().kpHasShow) {
            // The flag is cleared before logging, so a pending kaiping show is counted once even
            // if Init runs again.
            App.instance().kpHasShow = false;
            logShowKaiPingAd();
        }
        if(App.instance().kpHasClick) {
            App.instance().kpHasClick = false;
            logClickKaiPingAd();
        }
	}
	
	/**
	 * Uses the default time zone and locale, so the day boundary is local midnight; a new
	 * formatter is built on each call.
	 */
	private String GetDateString(long time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
		return format.format(new Date(time));
	}
	
	private void Reset()
	{
		SharedPreferences.Editor editor = pref.edit();
		
		// Stamping the current time makes a later Init on the same day load the counts instead of
		// resetting again.
		editor.putLong(Tag_lastTimeMs, System.currentTimeMillis()); 
		
		editor.putInt(Tag_totalAdShow, 0);
		editor.putInt(Tag_totalAdClick, 0);
		
	   	editor.putInt(Tag_kaipingAdShow, 0);
		editor.putInt(Tag_kaipingAdClick, 0);
		
		
		editor.putInt(Tag_sysInterAdShow, 0);
		editor.putInt(Tag_sysInterAdClick, 0);
		
		editor.putInt(Tag_nativeInterAdShow, 0);
		editor.putInt(Tag_nativeInterAdClick, 0);
		
		editor.putInt(Tag_videoAdShow, 0);
		editor.putInt(Tag_videoAdClick, 0);
		
		editor.commit();
	}
	
	/**
	 * Every log method follows this pattern: increment the category and the total, then write both
	 * keys in one synchronous commit on the calling thread.
	 */
	public void logShowKaiPingAd() {
        this.kaipingAdShow++;
        this.totalAdShow++;
        pref.edit().putInt(Tag_kaipingAdShow, this.kaipingAdShow)
                .putInt(Tag_totalAdShow, this.totalAdShow)
                .commit();
    }

    public void logClickKaiPingAd() {
        this.kaipingAdClick++;
        this.totalAdClick++;
        pref.edit().putInt(Tag_kaipingAdClick, this.kaipingAdClick)
                .putInt(Tag_totalAdClick, this.totalAdClick)
                .commit();
    }
	
	public void logShowSystemInterAd() {
        this.sysInterAdShow++;
        this.totalAdShow++;
        pref.edit().putInt(Tag_sysInterAdShow, this.sysInterAdShow)
                .putInt(Tag_totalAdShow, this.totalAdShow)
                .commit();
    }

    public void logClickSystemInterAd() {
        this.sysInterAdClick++;
        this.totalAdClick++;
        pref.edit().putInt(Tag_sysInterAdClick, this.sysInterAdClick)
                .putInt(Tag_totalAdClick, this.totalAdClick)
                .commit();
    }
	
	public void logShowNativeInterAd() {
        this.nativeInterAdShow++;
        this.totalAdShow++;
        pref.edit().putInt(Tag_nativeInterAdShow, this.nativeInterAdShow)
                .putInt(Tag_totalAdShow, this.totalAdShow)
                .commit();
    }

    public void logClickNativeInterAd() {
        this.nativeInterAdClick++;
        this.totalAdClick++;
        pref.edit().putInt(Tag_nativeInterAdClick, this.nativeInterAdClick)
                .putInt(Tag_totalAdClick, this.totalAdClick)
                .commit();
    }
	
	public void logShowVideoAd() {
        this.videoAdShow++;
        this.totalAdShow++;
        pref.edit().putInt(Tag_videoAdShow, this.videoAdShow)
                .putInt(Tag_totalAdShow, this.totalAdShow)
                .commit();
    }

    public void logClickVideoAd() {
        this.videoAdClick++;
        this.totalAdClick++;
        pref.edit().putInt(Tag_videoAdClick, this.videoAdClick)
                .putInt(Tag_totalAdClick, this.totalAdClick)
                .commit();
    }

}
