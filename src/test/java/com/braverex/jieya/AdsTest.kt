/*
 * Drives the ad chains through CusActivity's public calls: banner, big native ad, dialog ad by
 * logic A and logic B, rewarded and double video, per-day statistics and the store link. fail()
 * forces failures per ad id, and after each one a test expects the next ad in the chain. The cfg
 * getter edits the live ServerCfg, so a test sets only what it needs after startGame. Tests tell
 * slots apart by the exact text each ad shows on screen.
 */
package com.braverex.jieya

import android.content.Intent
import android.view.View
import com.ads.MyBannerAd
import com.ads.SingleDialogAd
import com.ads.v2.AdStatistics
import com.ads.v2.DoubleVideoAd
import com.huawei.hms.ads.AdParam
import com.huawei.hms.analytics.HiAnalytics
import com.unity3d.player.UnityPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class AdsTest : GameTest() {
    /**
     * The exact texts an ad shows on screen; matching them tells which slot filled the view.
     */
    private val banner1 = "广告 YOUR_BANNER_AD_ID_1"
    private val systemBanner = "广告 BANNER_AD_ID"
    private val big1 = "查看 s8avd2teqr"
    /**
     * A getter, so each use reads App.instance() again and gets the current test's App.
     */
    private val cfg get() = App.instance().serverCfg

    /**
     * Marks each ad id in AdParam.failingAdIds; after that, the assertions expect the next ad in
     * the chain in its place.
     */
    private fun fail(vararg adIds: String) = adIds.forEach { AdParam.failingAdIds[it] = 3 }

    /** Starts the game with a dialog ad on every call, all by logic A (rate 0) or all by B (100). */
    private fun startWithDialogAds(systemCpAdsRate: Int) {
        startGame()
        cfg.systemCpAdsRate = systemCpAdsRate
        cfg.cpAdsTimeFrequence = 0
    }

    /** Starts the game and shows the banner; the test's ticks stand for the activity's 1 s timer. */
    private fun startWithTickedBanner(bannerRefreshTime: Int) {
        startGame()
        gameController.pause()
        cfg.bannerRefreshTime = bannerRefreshTime
        game.showBanner()
        idle()
    }

    /**
     * Makes the banner tick that the activity's timer would make, then runs whatever it queued on
     * the main looper.
     */
    private fun tickBanner() = com.ads.v2.AdMgr.tickBanner().also { idle() }

    /**
     * Child count of the content frame; tests compare it before and after a refresh or fallback to
     * check the container is reused and no new one is added.
     */
    private fun contentViews() = game.findViewById<android.view.ViewGroup>(android.R.id.content).childCount

    /**
     * Clicks the first shown view with the id, so a hidden ad that shares the id is skipped;
     * throws if no such view is shown.
     */
    private fun click(id: Int) = views().first { it.id == id && it.isShown }.performClick().also { idle() }

    @Test
    fun bannerTakesNativeSlot1ThenSlot2ThenTheSystemBanner() {
        startGame()
        game.showBanner()
        idle()
        assertTrue(shownTexts().contains(banner1))
        // Showing the banner also reports an "ocpx" event with code 71000.
        assertTrue(HiAnalytics.events.contains("ocpx {code=71000}"))
        game.hideBanner()
        assertFalse(shownTexts().contains(banner1))

        // Each step fails one more slot, so the banner falls back to slot 2 and then to the system
        // banner.
        fail("YOUR_BANNER_AD_ID_1")
        game.showBanner()
        idle()
        assertTrue(shownTexts().contains("广告 YOUR_BANNER_AD_ID_2"))
        game.hideBanner()

        fail("YOUR_BANNER_AD_ID_2")
        game.showBanner()
        idle()
        assertTrue(shownTexts().contains(systemBanner))
    }

    @Test
    fun bannerRefreshesAfterBannerRefreshTimeTicksAndItsCloseHidesIt() {
        startWithTickedBanner(2)
        val views = contentViews()
        fail("YOUR_BANNER_AD_ID_1")
        // With bannerRefreshTime 2, the first tick keeps the old banner even though slot 1 now
        // fails. The second tick refreshes it, and slot 2 takes its place in the same container.
        tickBanner()
        assertTrue(shownTexts().contains(banner1))
        tickBanner()
        assertFalse(shownTexts().contains(banner1))
        assertTrue(shownTexts().contains("广告 YOUR_BANNER_AD_ID_2"))
        assertEquals(views, contentViews())

        click(R.id.close_iv)
        assertFalse(shownTexts().contains("广告 YOUR_BANNER_AD_ID_2"))
    }

    @Test
    fun systemBannerFallbackHidesTheNativeBannerAndHideBannerHidesIt() {
        startWithTickedBanner(1)
        assertTrue(shownTexts().contains(banner1))
        fail("YOUR_BANNER_AD_ID_1", "YOUR_BANNER_AD_ID_2")
        tickBanner()
        // Of the two texts, only the system banner remains, so the fallback hides the native
        // banner rather than showing both.
        assertEquals(listOf(systemBanner), shownTexts().filter { it == banner1 || it == systemBanner })
        game.hideBanner()
        idle()
        assertFalse(shownTexts().contains(banner1) || shownTexts().contains(systemBanner))
    }

    @Test
    fun bigAdTakesSlot1ThenSlot2ThenTheSmallBannerAndItsCloseShowsTheBanner() {
        startGame()
        game.showBigNativeAd()
        idle()
        assertTrue(shownTexts().contains(big1))
        // Closing the big ad brings up the banner in its place.
        click(R.id.close_iv)
        assertFalse(shownTexts().contains(big1))
        assertTrue(shownTexts().contains(banner1))
        val views = contentViews()

        fail("s8avd2teqr")
        game.showBigNativeAd()
        idle()
        assertTrue(shownTexts().contains("查看 f5pxubri71"))
        assertFalse(shownTexts().contains(banner1))
        // The slot 2 big ad replaces the banner without adding a child to the content view.
        assertEquals(views, contentViews())

        fail("f5pxubri71")
        // With both big-ad slots failing, the chain ends at the banner.
        game.showBigNativeAd()
        idle()
        assertFalse(shownTexts().contains("查看 f5pxubri71"))
        assertTrue(shownTexts().contains(banner1))
    }

    @Test
    fun dialogAdsShowWhenTheTimeIsUpOrOnEveryNthCall() {
        startWithDialogAds(0)
        repeat(2) { game.showDialogAd(); idle() }
        assertEquals(2, game.mAdStatistics.nativeInterAdShow)

        // With a 30 s window and no time passing, the first two calls after the change show
        // nothing and the third shows, matching the default cpAdsNumFrequence of 3.
        cfg.cpAdsTimeFrequence = 30
        repeat(2) { game.showDialogAd(); idle() }
        assertEquals(2, game.mAdStatistics.nativeInterAdShow)
        game.showDialogAd()
        idle()
        assertEquals(3, game.mAdStatistics.nativeInterAdShow)
    }

    @Test
    fun openSplashADFromTheGamesThreadShowsTheDialogAd() {
        startWithDialogAds(0)
        // openSplashAD is called off the main thread; the dialog appears once idle() runs the main
        // looper.
        Thread { game.openSplashAD() }.apply { start(); join() }
        idle()
        assertTrue(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))
    }

    @Test
    fun logicATriesNative1Native2AndTheSystemInterstitialThenTheBigAdOrTheBanner() {
        startWithDialogAds(0)
        game.showDialogAd()
        idle()
        assertTrue(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))
        // Clicking the ad's button sets App.adClicked, counts one native click, closes the dialog
        // and opens the big ad.
        click(R.id.click_bn)
        assertTrue(App.instance().adClicked)
        assertEquals(1, game.mAdStatistics.nativeInterAdClick)
        assertFalse(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))
        assertTrue(shownTexts().contains(big1))

        fail("YOUR_NATIVE_AD_ID_1")
        game.showDialogAd()
        idle()
        assertTrue(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_2"))

        fail("YOUR_NATIVE_AD_ID_2")
        // hideBigNativeAd first, so the later big-ad assertion sees the ad shown by this call;
        // with both native slots failing, the system interstitial is counted and the big ad
        // follows.
        game.hideBigNativeAd()
        game.showDialogAd()
        idle()
        assertEquals(1, game.mAdStatistics.sysInterAdShow)
        assertTrue(shownTexts().contains(big1))
        // Under the same failures, the next dialog ad ends at the banner and the big ad is gone.
        game.showSingleDialogAd()
        idle()
        assertTrue(shownTexts().contains(banner1))
        assertFalse(shownTexts().contains(big1))

        // With h32voo7at0 also failing, showSingleDialogAd still ends at the banner, while
        // showDialogAd still ends at the big ad, which replaces the banner.
        fail("h32voo7at0")
        game.showSingleDialogAd()
        idle()
        assertTrue(shownTexts().contains(banner1))
        game.showDialogAd()
        idle()
        assertTrue(shownTexts().contains(big1))
        assertFalse(shownTexts().contains(banner1))
    }

    @Test
    fun logicBTriesTheSystemInterstitialThenNative1Native2ThenTheBigAd() {
        startWithDialogAds(100)
        game.showDialogAd()
        idle()
        // At rate 100 the system interstitial shows first and no native dialog is counted.
        assertEquals(1, game.mAdStatistics.sysInterAdShow)
        assertEquals(0, game.mAdStatistics.nativeInterAdShow)

        fail("h32voo7at0")
        game.showDialogAd()
        idle()
        // With h32voo7at0 failing, the same call shows native slot 1.
        assertTrue(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))

        fail("YOUR_NATIVE_AD_ID_1", "YOUR_NATIVE_AD_ID_2")
        // hideDialogAd clears the dialog left from the previous call; with both native slots
        // failing too, the chain ends at the big ad.
        game.hideDialogAd()
        game.showSingleDialogAd()
        idle()
        assertTrue(shownTexts().contains(big1))
    }

    @Test
    fun dialogAdCloseShowsTheNextAdAndUnderCrazyAdsTheCloseWaits() {
        startWithDialogAds(0)
        game.showDialogAd()
        idle()
        // The right close hides the dialog and opens the big ad.
        click(R.id.right_close_iv)
        assertFalse(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))
        assertTrue(shownTexts().contains(big1))

        Strategy.crazyAd = true
        cfg.crazyAdsXDelayTime = 60
        game.showSingleDialogAd()
        idle()
        val close = views().first { it.id == R.id.right_close_iv && it.isShown }
        // Under crazyAd with crazyAdsXDelayTime 60, the close layout stays at alpha 0 and a tap
        // does not close the dialog. After 60,000 ms of looper time the layout is opaque and the
        // close works.
        assertEquals(0f, (close.parent as View).alpha)
        close.performClick()
        assertTrue(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))
        idle(60_000)
        assertEquals(1f, (close.parent as View).alpha)
        click(R.id.right_close_iv)
        assertFalse(shownTexts().contains("广告 YOUR_NATIVE_AD_ID_1"))
        // Closing the dialog then leaves the banner on screen.
        assertTrue(shownTexts().contains(banner1))
    }

    @Test
    fun noDialogAdsInAnExam() {
        startGame()
        App.instance().bInExam = true
        cfg.cpAdsTimeFrequence = 0
        // With bInExam set, neither dialog call shows an ad, even though the time window allows
        // every call.
        game.showDialogAd()
        game.showSingleDialogAd()
        idle()
        assertEquals(0, game.mAdStatistics.nativeInterAdShow + game.mAdStatistics.sysInterAdShow)
    }

    @Test
    fun rewardedVideoSendsTheRewardOrTheFailureToUnityAndTheReasonOnResume() {
        startGame()
        // setHostInfo names the Unity object and method that each video result is sent to.
        game.setHostInfo("GameHost", "OnVideo")
        idle(3000) // the preload
        game.showVideoAd("coin", "Level1")
        idle()
        assertEquals("GameHost.OnVideo(s:Level1)", UnityPlayer.messages.last())
        assertEquals(1, game.mAdStatistics.videoAdClick)
        // The show sends s:Level1 at once; the reward name itself is sent only when the activity
        // resumes after the video.
        gameController.pause().resume()
        assertEquals("GameHost.OnVideo(coin)", UnityPlayer.messages.last())

        idle(2000) // the reload after closing
        fail("REWARD_AD_ID_1")
        game.showVideoAd("gem", "Level2")
        idle()
        // With the reward slot failing on the reload, the show sends f: followed by the level
        // instead.
        assertEquals("GameHost.OnVideo(f:Level2)", UnityPlayer.messages.last())
    }

    @Test
    fun videoNotReadyShowsAToastAndLoadsAgain() {
        fail("REWARD_AD_ID_1")
        startGame()
        idle(3000)
        AdParam.failingAdIds.clear()
        game.showVideoAd("coin", "Level1")
        // The preload failed, so the first show only toasts and loads again, which now succeeds.
        // With no setHostInfo call, the message holds only the dot and the argument.
        assertEquals("视频还未准备好,请稍后重试!", ShadowToast.getTextOfLatestToast())
        idle()
        game.showVideoAd("coin", "Level1")
        idle()
        assertEquals(".(s:Level1)", UnityPlayer.messages.last())
    }

    @Test
    fun doubleVideoAdFallsBackToItsOtherSlot() {
        startGame()
        fail("REWARD_AD_ID_1")
        // With slot 1 failing, the cached ad comes from the other slot, so ShowVideoAd succeeds
        // and the reward flag is set.
        DoubleVideoAd.GetInstance().CacheAd()
        idle()
        assertTrue(DoubleVideoAd.GetInstance().ShowVideoAd("coin"))
        idle()
        assertTrue(game.hasVideoReward)
    }

    @Test
    fun statisticsAreKeptPerDayInPreferences() {
        startGame()
        val prefs = game.getSharedPreferences("adstatistics", 0)
        // The splash's show counted during startGame is written to "adstatistics", and a new
        // AdStatistics reads the same day's total back.
        assertEquals(1, prefs.getInt("kaipingAdShow", 0))
        assertEquals(1, AdStatistics().apply { Init(game) }.totalAdShow)

        // Moving last_time_ms back 86,400,000 ms (one day) makes the next Init start a new day:
        // the total resets to 0 and is written back.
        prefs.edit().putLong("last_time_ms", System.currentTimeMillis() - 86_400_000).commit()
        assertEquals(0, AdStatistics().apply { Init(game) }.totalAdShow)
        assertEquals(0, prefs.getInt("totalAdShow", -1))
    }

    @Test
    fun moreGamesOpensThePublishersGamesInTheStore() {
        startGame()
        game.moreGames()
        val intent = shadowOf(game).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("market://search?q=pub:braverex", intent.dataString)
    }

    @Test
    fun olderSingleDialogAdAndBannerStillWork() {
        startGame()
        Strategy.crazyAd = true
        // The older SingleDialogAd and MyBannerAd take a callback with the load result. crazyAd is
        // on, so the close is pressed only after idle(2000), the default crazyAdsXDelayTime of 2
        // s.
        val dialog = SingleDialogAd("old_dialog")
        var loaded = false
        dialog.show { loaded = it }
        idle()
        dialog.showAd()
        assertTrue(loaded && shownTexts().contains("广告 old_dialog"))
        idle(2000)
        views().first { (it.id == R.id.left_close_iv || it.id == R.id.right_close_iv) && it.isShown }.performClick()
        assertFalse(shownTexts().contains("广告 old_dialog"))

        val banner = MyBannerAd()
        // loaded = !it, so loaded ends false only if the banner reports a successful load.
        banner.show { loaded = !it }
        idle()
        banner.showAd()
        assertFalse(loaded)
        assertTrue(shownTexts().contains("广告 v7i1nmciue"))
    }
}
