/*
 * Base for the Robolectric tests. Before each test it resets the static state that the ad, sign-in
 * and analytics code keep across tests in one JVM. startGame builds the splash, waits out its ad,
 * and builds CusActivity from the intent the splash started. The helpers advance the main looper
 * and walk the view tree to find what is on screen.
 */
package com.braverex.jieya

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ads.HwResumeAdActivity
import com.ads.v2.AdMgr
import com.ads.v2.AutoRefreshBanner
import com.ads.v2.DialogAdV2
import com.ads.v2.DoubleVideoAd
import com.ads.v2.SingleVideoAd
import com.huawei.hms.ads.AdParam
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.jos.AppUpdateClient
import com.huawei.hms.jos.JosAppsClient
import com.huawei.hms.jos.games.player.PlayersClientImpl
import com.huawei.hms.support.account.service.AccountAuthService
import com.protol.SharedInfoService
import com.unity3d.player.UnityPlayer
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Starts the game as Android and the Unity game do, with the state a fresh process has. */
@RunWith(RobolectricTestRunner::class)
abstract class GameTest {
    lateinit var gameController: ActivityController<CusActivity>
    lateinit var game: CusActivity

    @Before
    fun freshProcess() {
        UnityPlayer.messages.clear()
        HiAnalytics.events.clear()
        AdParam.failingAdIds.clear()
        JosAppsClient.initFailCodes.clear()
        AccountAuthService.signInFailCodes.clear()
        PlayersClientImpl.failCodes.clear()
        AppUpdateClient.newVersion = null
        Strategy.bHwHasInit = false
        Strategy.crazyAd = false
        Const.isFromBack = false
        DialogAdV2.lastDialogAdTimeMs = 0
        DialogAdV2.dialogNumCounter = 0
        DialogAdV2.systemInterAd = null
        // Private statics are set by reflection, so setStatic needs the exact field name; renaming
        // one of these fields makes every test fail at setup.
        setStatic(DialogAdV2::class.java, "adContainer", null)
        // The banner holder gets a fresh AutoRefreshBanner rather than null, so each test starts
        // with a new banner object.
        setStatic(AdMgr::class.java, "autoRefreshBanner", AutoRefreshBanner())
        setStatic(SingleVideoAd::class.java, "_instance", null)
        setStatic(DoubleVideoAd::class.java, "instance", null)
        setStatic(SharedInfoService::class.java, "instance", null)
    }

    /** Ends the game, and with it its 1 s timer, which would tick the next test's banner. */
    @After
    fun endGame() {
        if (::gameController.isInitialized) gameController.destroy()
    }

    private fun setStatic(cls: Class<*>, name: String, value: Any?) {
        cls.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
    }

    /** Launches the splash, lets its ad run out, then starts the game it opens. */
    fun startGame(): CusActivity {
        // Ends any game started earlier in the same test first, so two CusActivity timers never
        // run together.
        endGame()
        val splash = Robolectric.buildActivity(HwResumeAdActivity::class.java).setup()
        // 3000 ms of looper time lets the splash's ad run out; StartTest shows the game is started
        // only once 3 s have passed.
        idle(3000)
        gameController = Robolectric.buildActivity(CusActivity::class.java, shadowOf(splash.get()).nextStartedActivity).setup()
        game = gameController.get()
        idle()
        return game
    }

    /**
     * idleFor runs every task due within ms on the main looper's clock; ms = 0 runs only what is
     * already due.
     */
    fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Depth first, each group listed before its children, so groups are included as well as
     * leaves.
     */
    fun views(root: View = game.window.decorView): List<View> =
        if (root is ViewGroup) listOf(root) + (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else listOf(root)

    /** The texts that show on screen. */
    fun shownTexts(root: View = game.window.decorView) =
        views(root).filter { it is TextView && it.isShown }.map { (it as TextView).text.toString() }
}
