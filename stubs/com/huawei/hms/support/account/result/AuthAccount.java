// Stand-in for Huawei account kit's AuthAccount: the signed-in account, made from the app it signs in to.
package com.huawei.hms.support.account.result;

import android.content.Context;

public class AuthAccount {
    private final String openId;
    private final String displayName;

    public AuthAccount(String openId, String displayName) {
        this.openId = openId;
        this.displayName = displayName;
    }

    public AuthAccount(Context context) {
        this(Integer.toHexString(context.getPackageName().hashCode()));
    }

    private AuthAccount(String openId) {
        this(openId, "玩家" + openId);
    }

    public String getOpenId() {
        return openId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
