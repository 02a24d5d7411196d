/*
 * Covers the start path: the splash and its native fallback opening CusActivity, the boot event,
 * HMS init and its retry, silent and interactive sign-in, the player fetch, the update dialog, the
 * resume ad after the background, and reports. Failures come from codes put into the static lists
 * and the failing-id map, which GameTest empties before each test, so each code set here applies
 * to this test only.
 */
package com.braverex.jieya

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.ads.HwResumeAdActivity
import com.huawei.hms.ads.AdParam
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.jos.AppUpdateClient
import com.huawei.hms.jos.JosAppsClient
import com.huawei.hms.jos.games.player.PlayersClientImpl
import com.huawei.hms.support.account.service.AccountAuthService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class StartTest : GameTest() {
    @Test
    fun splashOpensTheGameAndItsShowAndClickAreCounted() {
        val splash = Robolectric.buildActivity(HwResumeAdActivity::class.java).setup().get()
        idle()
        splash.findViewById<android.view.View>(R.id.splash_ad_view).performClick()
        // A tap on the splash ad counts a click. The game has not started after 2 s and has by 3
        // s, so the tap does not cut the ad short.
        idle(2000)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1000)
        gameController = Robolectric.buildActivity(CusActivity::class.java, shadowOf(splash).nextStartedActivity).setup()
        val game = gameController.get()
        // CusActivity reads the splash's show and click counts through mAdStatistics.
        assertEquals(1, game.mAdStatistics.kaipingAdShow)
        assertEquals(1, game.mAdStatistics.kaipingAdClick)
    }

    @Test
    fun failedSplashFallsBackToANativeAdWhoseSkipOrTimeoutOpensTheGame() {
        // With the splash id failing, the native fallback shows instead.
        AdParam.failingAdIds["c1j3u3px9l"] = 3
        val controller = Robolectric.buildActivity(HwResumeAdActivity::class.java).setup().windowFocusChanged(true)
        val splash = controller.get()
        idle()
        assertTrue(shownTexts(splash.window.decorView).contains("广告 a3wum4ahd5"))
        idle(4000)
        // There is still no game after 4 s; it has opened by 5 s.
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1000)
        assertEquals(CusActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)

        val skipped = Robolectric.buildActivity(HwResumeAdActivity::class.java).setup().get()
        idle()
        // The skip button opens the game at once, with no idle needed.
        skipped.findViewById<android.view.View>(R.id.sp_skip).performClick()
        assertEquals(CusActivity::class.java.name, shadowOf(skipped).nextStartedActivity.component!!.className)

        // With both ids failing, the splash opens the game once the looper runs.
        AdParam.failingAdIds["a3wum4ahd5"] = 3
        val bothFailed = Robolectric.buildActivity(HwResumeAdActivity::class.java).setup().get()
        idle()
        assertEquals(CusActivity::class.java.name, shadowOf(bothFailed).nextStartedActivity.component!!.className)
    }

    @Test
    fun startReportsBootInitsHmsSignsInAndGetsThePlayer() {
        startGame()
        // The start reports an "ocpx" event with code 61000, and with no failure codes set, HMS
        // init, sign-in and the player fetch all succeed.
        assertTrue(HiAnalytics.events.contains("ocpx {code=61000}"))
        assertTrue(Strategy.bHwHasInit)
        assertTrue(game.isHWLogin())
        assertTrue(game.getPlayerId().startsWith("player-"))
        assertTrue(game.getPlayerName().startsWith("玩家"))
    }

    @Test
    fun playerNetworkErrorAsksAgainAndOtherErrorsKeepTheDefaults() {
        // With 7002 the player id starts empty, and by 5 s a later request has filled it; with
        // 7400 it stays empty and the name keeps its default.
        PlayersClientImpl.failCodes.add(7002)
        startGame()
        assertEquals("", game.getPlayerId())
        idle(5000)
        assertTrue(game.getPlayerId().isNotEmpty())

        PlayersClientImpl.failCodes.add(7400)
        startGame()
        assertEquals("", game.getPlayerId())
        assertEquals("玩家", game.getPlayerName())
    }

    /**
     * Builds the result the sign-in screen returns: an extra holding JSON with the status code and
     * a fixed account.
     */
    private fun signInResult(status: Int) = Intent().putExtra(
        "HUAWEIID_SIGNIN_RESULT",
        """{"status":{"statusCode":$status},"account":{"openId":"o1","displayName":"小明"}}"""
    )

    @Test
    fun failedSilentSignInOpensTheSignInScreenAndTheLoginLayerRetriesOnATap() {
        // Silent sign-in fails, so the game starts the sign-in screen for a result; status 2002
        // from that screen leaves the player signed out with the login text showing.
        AccountAuthService.signInFailCodes.addAll(listOf(2001, 2001))
        startGame()
        val screen = shadowOf(game).nextStartedActivityForResult
        assertEquals("com.huawei.hms.account.signIn", screen.intent.action)
        shadowOf(game).receiveResult(screen.intent, Activity.RESULT_OK, signInResult(2002))
        assertFalse(game.isHWLogin())
        assertTrue(shownTexts().contains(game.getString(R.string.login_tip)))

        // Tapping the login text starts the sign-in screen again; status 0 signs in, hides the
        // text and fetches the player.
        views().first { it.isShown && (it as? android.widget.TextView)?.text == game.getString(R.string.login_tip) }.performClick()
        idle()
        val again = shadowOf(game).nextStartedActivityForResult
        shadowOf(game).receiveResult(again.intent, Activity.RESULT_OK, signInResult(0))
        idle()
        assertTrue(game.isHWLogin())
        assertFalse(shownTexts().contains(game.getString(R.string.login_tip)))
        assertTrue(game.getPlayerId().isNotEmpty())
    }

    @Test
    fun hmsInitNetworkErrorOffersARetryAndCode907135003InitsAgain() {
        // Init failing with 7002 leaves bHwHasInit false and shows the network dialog; its
        // positive button runs init again, which succeeds.
        JosAppsClient.initFailCodes.add(7002)
        startGame()
        assertFalse(Strategy.bHwHasInit)
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("当前网络环境异常，无法正常登陆，请检查网络.", shadowOf(dialog).message)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertTrue(Strategy.bHwHasInit)

        // bHwHasInit is cleared by hand because startGame does not reset it; with two 907135003
        // failures queued, init still ends up done.
        Strategy.bHwHasInit = false
        JosAppsClient.initFailCodes.addAll(listOf(907135003, 907135003))
        startGame()
        assertTrue(Strategy.bHwHasInit)
    }

    @Test
    fun anUpdateShowsTheUpdateDialog() {
        // A non-null newVersion makes the update check find an update, and the dialog's message
        // names it.
        AppUpdateClient.newVersion = "2.0"
        startGame()
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertTrue(shadowOf(dialog).message.contains("2.0"))
    }

    /** Sends the game to the background and back; returns the activity it started, if any. */
    private fun backFromTheBackground(): Intent? {
        // Stop and restart make the activity leave the foreground and come back, which a pause and
        // resume alone do not.
        gameController.pause().stop()
        gameController.restart().resume()
        idle()
        return shadowOf(game).nextStartedActivity
    }

    @Test
    fun backFromTheBackgroundShowsTheSplashOnceButNotAfterAnAdClickOrWithAdsRemoved() {
        startGame()
        gameController.pause().resume() // the HMS float window's pause
        // The first return from the background starts HwResumeAdActivity with the ResumeAd extra;
        // a later pause and resume does not start it again.
        val resumeAd = backFromTheBackground()!!
        assertEquals(HwResumeAdActivity::class.java.name, resumeAd.component!!.className)
        assertTrue(resumeAd.getBooleanExtra("ResumeAd", false))
        gameController.pause().resume()
        assertNull(shadowOf(game).nextStartedActivity)

        // A set adClicked blocks the resume ad and is cleared on the way back.
        App.instance().adClicked = true
        assertNull(backFromTheBackground())
        assertFalse(App.instance().adClicked)

        // setAdRemove(true) both blocks the resume ad and stores ad_removed in shared_info.
        game.setAdRemove(true)
        assertNull(backFromTheBackground())
        assertTrue(game.getSharedPreferences("shared_info", 0).getBoolean("ad_removed", false))
    }

    @Test
    fun reportsReachAnalytics() {
        startGame()
        game.report("level_start")
        game.report("level_end", "3")
        // report(key) sends an empty bundle, and report(key, value) puts the value under "value".
        assertTrue(HiAnalytics.events.containsAll(listOf("level_start {}", "level_end {value=3}")))
    }
}
