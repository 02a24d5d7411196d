/*
 * Groups stateless helpers over Android system services: notification, foreground and process-name
 * checks, memory and screen reports, network detection, status-bar height, and dp/px conversion.
 * dp2px and px2dp read density from App.instance(), so the application object must already exist;
 * every other method is given a Context or takes none. Several helpers answer null, 0 or false
 * when the system gives no result.
 */
package com.braverex.jieya

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Debug
import android.os.Process
import android.view.View
import androidx.core.app.NotificationManagerCompat
import kotlin.jvm.JvmStatic

object AndroidUtils {
    fun isNotificationEnabled(ctx: Context): Boolean {
        return NotificationManagerCompat.from(ctx).areNotificationsEnabled()
    }

    @JvmStatic
    fun getAppVersionName(context: Context): String {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return info.versionName
    }

    fun isAppInFg(context: Context): Boolean {
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Returns true only for a foreground process whose name equals the package name exactly,
        // so a secondary process named with a suffix does not count.
        for (processInfo in activityManager.runningAppProcesses) {
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                && processInfo.processName == context.packageName
            ) {
                return true
            }
        }
        return false
    }

    @JvmStatic
    fun getCurrentProcessNameByAT(): String? {
        // 1)android 9.0+ 调用Application的getProcessName
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // From API 28 the public Application.getProcessName is used and reflection is skipped.
            return Application.getProcessName()
        }
        var processName: String? = null

        // 2)反射 ActivityThread.currentProcessName
        try {
            // Below API 28, the hidden ActivityThread.currentProcessName is called by reflection;
            // any Throwable is caught, and the method then returns null.
            val clazz = Class.forName(
                "android.app.ActivityThread", false,
                Application::class.java.classLoader
            )
            val method = clazz.getDeclaredMethod("currentProcessName", *arrayOfNulls(0))
            method.isAccessible = true
            val result = method.invoke(null, *arrayOfNulls(0))
            if (result is String) {
                processName = result
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return processName
    }

    fun getCurrentProcessName(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName()
        }
        // Looks for this process by matching its pid against the running processes; returns null
        // if the list is null, empty or has no match.
        val pid = Process.myPid()
        val mActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val apps = mActivityManager.runningAppProcesses
        var res: String? = null
        if (apps != null && apps.size > 0) {
            for (app in apps) {
                if (app.pid == pid) {
                    res = app.processName
                    break
                }
            }
        }
        return res
    }

    /**
     * Logs memory in MB using integer division, for example 1610612736 bytes / 1024 / 1024 gives
     * 1536.
     */
    fun showMem(activity: Activity ) {
        val mActivityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val minfo = ActivityManager.MemoryInfo()
        mActivityManager.getMemoryInfo(minfo)
        MyLog.info("===================================================")
        MyLog.info("可用内存:" + minfo.availMem / 1024 / 1024 + " M")
        MyLog.info("is low memory: " + minfo.lowMemory)
        MyLog.info("getNativeHeapAllocatedSize mem:" + Debug.getNativeHeapAllocatedSize() / 1024 / 1024  + " M")
        MyLog.info("getNativeHeapFreeSize mem:" + Debug.getNativeHeapFreeSize() / 1024 / 1024  + " M")
        MyLog.info("getNativeHeapSize mem:" + Debug.getNativeHeapSize() / 1024 / 1024  + " M")
        MyLog.info("===================================================")
    }

    @JvmStatic
    fun measureViewSize(view: View): Pair<Int, Int> {
        // UNSPECIFIED specs of size 0 let the view measure at its own preferred size with no
        // parent limit; the result pair is (width, height).
        val nw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val nh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(nw, nh)
        val h = view.measuredHeight
        val w = view.measuredWidth
        return (w to h)
    }

    fun getPhoneInfo(context: Context): String {
        val dm = context.resources.displayMetrics
        val widthPixels = dm.widthPixels
        val heightPixels = dm.heightPixels
        val density = dm.density
        // Dividing by density gives dp. For example, 1080 px / 2.75 is 392.7, truncated to
        // 392.
        val wdp: Int = (widthPixels / density).toInt()
        val hdp: Int = (heightPixels / density).toInt()
        val sdensity = dm.scaledDensity

        // Builds a multi-line report with one fact per line.
        val info: StringBuilder = StringBuilder()

        info.append("屏幕像素:" + widthPixels + "x" + heightPixels + "\n")
        info.append("屏幕密度:" + density + "\n")
        info.append("屏幕dp:" + wdp + "dpX" + hdp + "dp" + "\n")
        info.append("scaledDensity:" + sdensity + "\n")
        try {
            info.append("应用版本名:" + context.packageManager.getPackageInfo(
                context.packageName,
                PackageManager.GET_ACTIVITIES
            ).versionName + "\n")
            info.append("Android:" + Build.VERSION.RELEASE + ", Build_Sdk:" + Build.VERSION.SDK_INT + "\n")

            info.append("" + Build.MODEL + "," + "品牌:" + Build.BRAND + "\n")

        } catch (e: PackageManager.NameNotFoundException) {
            // A lookup failure adds this line in place of the version, and the Android and model
            // lines are then skipped.
            info.append("pm.getPackageInfo() error!" + "\n")
        }

        return info.toString()
    }

    fun networkConnected(appContext: Context): Boolean {
        val cm = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi or cellular transport counts, so a network with neither transport returns
        // false.
        val n = cm.activeNetwork
        if (n != null) {
            val nc = cm.getNetworkCapabilities(n)
            //It will check for both wifi and cellular network
            if (nc != null) {
                return nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || nc.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                )
            }
        }
        return false
    }

    /**
     * 获取状态栏的高度，失败时返回0；
     *
     * @param ctx
     * @return
     */
    fun getStateBarHeight(ctx: Context): Int {
        var result = 0
        try {
            // getIdentifier returns 0 when the dimen is absent; getDimensionPixelSize then throws,
            // and the catch turns that into 0.
            val resId: Int = ctx.resources.getIdentifier("status_bar_height", "dimen", "android")
            result = ctx.resources.getDimensionPixelSize(resId)
        } catch (e: Exception) {
            result = 0
            MyLog.info("获取状态栏高度失败!")
        }
        return result
    }

    @JvmStatic
    public fun dp2px(dpValue: Int): Int {
        val app = App.instance()
        val scale: Float = app.getResources().getDisplayMetrics().density
        // Adding 0.5 rounds to the nearest pixel: 10 dp at density 2.75 is 27.5, plus 0.5 gives
        // 28.
        return (dpValue * scale + 0.5f).toInt()
    }

    @JvmStatic
    public fun px2dp(pxValue: Int): Int {
        val app = App.instance()
        val scale: Float = app.getResources().getDisplayMetrics().density
        // Same rounding the other way: 100 px at density 2.75 is 36.36, plus 0.5 gives 36.86,
        // truncated to 36.
        return (pxValue / scale + 0.5f).toInt()
    }

}
