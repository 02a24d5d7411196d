package com.braverex.jieya

import android.app.Activity
import android.content.Intent
import com.huawei.hms.analytics.HiAnalytics
import com.unity3d.player.UnityPlayer
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The start, run by the README's start command (no test: it asserts nothing). Android launches the
 * manifest's launcher activity, the splash opens the game, then the Unity game calls in.
 */
class StartExample : GameTest() {
    @Test
    fun run() {
        val app = RuntimeEnvironment.getApplication()
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val launcher = app.packageManager.resolveActivity(launch, 0)!!.activityInfo.name
        println("Android starts $launcher")
        @Suppress("UNCHECKED_CAST")
        val splash = Robolectric.buildActivity(Class.forName(launcher) as Class<Activity>, launch).setup().get()
        idle(3000)
        val next = shadowOf(splash).nextStartedActivity
        println("The splash opens ${next.component!!.className}")
        gameController = Robolectric.buildActivity(CusActivity::class.java, next).setup()
        game = gameController.get()
        idle()
        println("Player ${game.getPlayerName()} (${game.getPlayerId()}), signed in: ${game.isHWLogin()}")

        game.setHostInfo("GameManager", "OnAndroidMessage")
        game.showBanner()
        idle()
        println("After showBanner, on screen: ${shownTexts()}")
        game.showDialogAd()
        idle()
        println("After showDialogAd, on screen: ${shownTexts()}")
        idle(3000) // the video's preload
        game.showVideoAd("double_coins", "Shop")
        idle()
        gameController.pause().resume() // the player is back from the video
        game.report("level_start")
        game.report("level_end", "3")
        println("Messages sent to Unity: ${UnityPlayer.messages}")
        println("Events reported: ${HiAnalytics.events}")
    }
}
