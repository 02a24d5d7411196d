/*
 * Routes the app's logging: info, elog and debugThrow discard their input, while rInfo and error
 * write to Logcat at error level, each under its own tag.
 */
package com.braverex.jieya

import android.util.Log
import kotlin.jvm.JvmStatic

object MyLog {
    // No output.
    @JvmStatic
    fun info(str: String) {
    }

    // No output.
    @JvmStatic
    fun elog(str: String) {
    }

    @JvmStatic
    fun rInfo(str: String) {
        Log.e("MyLog", str)
    }

    // Does nothing.
    @JvmStatic
    fun debugThrow(str: String) {
    }

    fun error(str: String) {
        Log.e("MyLog-Error", str)
    }
}
