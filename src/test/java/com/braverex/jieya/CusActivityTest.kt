/*
 * Checks CusActivity's smaller features: opening the privacy and terms screens, asking for a
 * second back press, vibrating, passing ServerCfg values and the exam flag to Unity, and the
 * AndroidUtils device queries.
 */
package com.braverex.jieya

import android.os.Vibrator
import android.view.View
import com.protol.PrivacyPolicyActivity
import com.protol.TermsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

class CusActivityTest : GameTest() {
    @Test
    fun privacyPolicyAndTermsScreensShowTheirTexts() {
        startGame()
        game.gotoYinsiActivity()
        // The started intent is fed back into Robolectric to build the next screen, so the test
        // checks both that the game opened it and what it shows.
        val privacy = Robolectric.buildActivity(PrivacyPolicyActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        assertTrue(shownTexts(privacy.window.decorView).containsAll(listOf(game.getString(R.string.privacy_title), game.getString(R.string.privacy_text))))
        game.gotoFuwuxieyiActivity()
        val terms = Robolectric.buildActivity(TermsActivity::class.java, shadowOf(game).nextStartedActivity).setup().get()
        assertTrue(shownTexts(terms.window.decorView).containsAll(listOf(game.getString(R.string.terms_title), game.getString(R.string.terms_text))))
    }

    @Test
    fun firstBackPressAsksForASecondOne() {
        startGame()
        game.xxBackPressed()
        assertEquals("再次返回退出游戏!", ShadowToast.getTextOfLatestToast())
        assertFalse(game.isFinishing)
    }

    @Test
    fun vibratorVibratesForTheGivenTime() {
        startGame()
        game.vibrator(50)
        assertEquals(50, shadowOf(game.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun unityReadsTheAdSettingsAndTheExamFlag() {
        startGame()
        App.instance().serverCfg.bannerAdsStartLevel = 4
        App.instance().serverCfg.cpAdsStartLevel = 6
        App.instance().bInExam = true
        // The percent toggles keep ServerCfg's 100 defaults while the start levels show the values
        // just set, so each getter reads its own field.
        assertEquals(listOf(100, 4, 100, 6), listOf(game.getBannerPercentToggle(), game.getBannerAdsStartLevel(), game.getCpAdsPercentToggle(), game.getCpAdsStartLevel()))
        assertTrue(game.isInExam())
    }

    @Test
    fun deviceQueries() {
        startGame()
        assertEquals("1.0", AndroidUtils.getAppVersionName(game))
        assertTrue(AndroidUtils.isNotificationEnabled(game))
        val density = game.resources.displayMetrics.density
        // dp2px rounds to nearest: at density 1.5, 10 dp gives 10 × 1.5 + 0.5 = 15.5, truncated to
        // 15, and px2dp must turn that back into 10.
        assertEquals((10 * density + 0.5f).toInt(), AndroidUtils.dp2px(10))
        assertEquals(10, AndroidUtils.px2dp(AndroidUtils.dp2px(10)))
        assertTrue(AndroidUtils.getPhoneInfo(game).contains("应用版本名:1.0"))
        assertEquals(game.packageName, AndroidUtils.getCurrentProcessName(game))
        // Measured with no constraints, an empty View reports its minimum size, so the pair is
        // (30, 20).
        val size = AndroidUtils.measureViewSize(View(game).apply { minimumWidth = 30; minimumHeight = 20 })
        assertEquals(30 to 20, size)
    }
}
