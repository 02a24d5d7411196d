// Stand-in for Huawei JOS's AppUpdateClient: the update check and the update dialog, without the app store.
package com.huawei.hms.jos;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.huawei.updatesdk.service.appmgr.bean.ApkUpgradeInfo;
import com.huawei.updatesdk.service.otaupdate.CheckUpdateCallBack;

public class AppUpdateClient {
    /** The newer version the check finds, set by tests and the example; null: no update. */
    public static String newVersion = null;

    public void checkAppUpdate(Context context, CheckUpdateCallBack callback) {
        Intent intent = new Intent();
        if (newVersion == null) {
            intent.putExtra("status", 3);
        } else {
            intent.putExtra("status", 7);
            intent.putExtra("updatesdk_update_info", new ApkUpgradeInfo(newVersion));
        }
        new Handler(Looper.getMainLooper()).post(() -> callback.onUpdateInfo(intent));
    }

    public void showUpdateDialog(Context context, ApkUpgradeInfo info, boolean force) {
        new AlertDialog.Builder(context)
                .setTitle("发现新版本")
                .setMessage("新版本: " + info.getVersion())
                .setPositiveButton("确定", null)
                .setCancelable(!force)
                .show();
    }
}
