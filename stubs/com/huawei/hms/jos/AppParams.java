// Stand-in for Huawei JOS's AppParams: the sign-in parameters and anti-addiction callback given to init.
package com.huawei.hms.jos;

import com.huawei.hms.support.account.request.AccountAuthParams;

public class AppParams {
    public AppParams(AccountAuthParams params, AntiAddictionCallback callback) {
    }
}
