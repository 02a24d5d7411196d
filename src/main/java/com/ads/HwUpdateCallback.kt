/*
 * Handles the result of an app update check: it logs the status and failure extras from the
 * Intent, shows the update dialog when the Intent carries an ApkUpgradeInfo, and ends the process
 * when the user refused a compulsory update. The context is held weakly so this callback does not
 * keep it alive, and the market and store callbacks do nothing.
 */
package com.ads

import android.content.Context
import android.content.Intent

import com.braverex.jieya.MyLog
import com.huawei.hms.jos.JosApps
import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack

import java.lang.ref.WeakReference

class HwUpdateCallback : CheckUpdateCallBack {
    private val mContextWeakReference: WeakReference<Context>

    constructor(context: Context) {
        mContextWeakReference = WeakReference(context)
    }

    override fun onUpdateInfo(intent: Intent) {
        // -99 marks an absent extra.
        val status = intent.getIntExtra("status", -99)
        MyLog.info("check update status is:$status")
        val rtnCode = intent.getIntExtra("failcause", -99)
        val rtnMessage = intent.getStringExtra("failreason")

        // 开发者可以通过Intent中"compulsoryUpdateCancel"字段来获知用户是否拒绝强制更新。
        // 为false表示用户同意升级或者不是强制升级，
        // 为true表示用户拒绝强制升级，此时开发者可以做退出应用程序处理。
        val isExit = intent.getBooleanExtra("compulsoryUpdateCancel", false)
        MyLog.info("rtnCode = $rtnCode" + "rtnMessage = " + rtnMessage)
        val info = intent.getSerializableExtra("updatesdk_update_info")
        // The is-check also rejects a missing extra, which comes back as null.
        if (info is ApkUpgradeInfo) {
            // 如果要用InstallUpdate方式升级应用，只需要将上面获取的升级信息传递给AppUpdateClient的ShowUpdateDialog接口。
            val context = mContextWeakReference.get()
            // If the context is gone the dialog is skipped, yet success is still logged.
            if (context != null) {
                val appUpdateClient = JosApps.getAppUpdateClient(context)
                appUpdateClient.showUpdateDialog(context, info, false)
            }
            MyLog.info("check update success and there is a new update")
        }
        MyLog.info("check update isExit=$isExit")
        if (isExit) {
            // Ends the whole process.
            System.exit(0)
        }
    }

    override fun onMarketInstallInfo(intent: Intent) {

    }

    override fun onMarketStoreError(i: Int) {

    }

    override fun onUpdateStoreError(i: Int) {

    }

}
