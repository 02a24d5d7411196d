package com.ads

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.braverex.jieya.App
import com.braverex.jieya.Const
import com.braverex.jieya.CusActivity

/**
 * Marks a resume ad when the game comes back from the background, and lets CusActivity show it
 * on each resume.
 */
object ResumeAdUtil : Application.ActivityLifecycleCallbacks {
    private var registeredApp: Application? = null
    private val startedActivities = HashSet<Activity>()

    fun registResumeAd(app: Application) {
        if (registeredApp === app) return
        registeredApp = app
        startedActivities.clear()
        app.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityStarted(activity: Activity) {
        // Back in the foreground after all activities had stopped, and no ad click sent the
        // player away.
        if (startedActivities.isEmpty() && Const.isFromBack && !App.instance().adClicked) {
            CusActivity.gActivity?.hasResumeAd = true
        }
        startedActivities.add(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedActivities.remove(activity)
    }

    override fun onActivityResumed(activity: Activity) {
        if (activity is CusActivity) activity.checkResumeAd()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
