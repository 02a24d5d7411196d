// Stand-in for Huawei account kit's AccountAuthService: silent sign-in and the sign-in screen's intent.
package com.huawei.hms.support.account.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public class AccountAuthService {
    /** The status code silent sign-in fails with, set by tests and the example; 0: it succeeds. */
    public static int signInFailCode = 0;
    private final Activity activity;

    public AccountAuthService(Activity activity) {
        this.activity = activity;
    }

    public Task<AuthAccount> silentSignIn() {
        if (signInFailCode != 0) {
            return new Task<>(null, new ApiException(signInFailCode));
        }
        return new Task<>(new AuthAccount(activity), null);
    }

    /** The sign-in screen, which answers with "HUAWEIID_SIGNIN_RESULT" (AccountAuthResult's JSON). */
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }
}
