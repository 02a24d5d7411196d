// Stand-in for Huawei update SDK's ApkUpgradeInfo: the new version that an update check found.
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private final String version;

    public ApkUpgradeInfo(String version) {
        this.version = version;
    }

    public String getVersion() {
        return version;
    }
}
