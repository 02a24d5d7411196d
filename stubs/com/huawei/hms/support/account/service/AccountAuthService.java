// Stand-in for Huawei account kit's AccountAuthService: silent sign-in and the sign-in screen's intent.
package com.huawei.hms.support.account.service;

import android.app.Activity;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.ArrayDeque;
import java.util.Queue;

public class AccountAuthService {
    /** Status codes the next silent sign-ins fail with, one a call, set by tests and the example; none left: it succeeds. */
    public static final Queue<Integer> signInFailCodes = new ArrayDeque<>();
    private final Activity activity;

    public AccountAuthService(Activity activity) {
        this.activity = activity;
    }

    public Task<AuthAccount> silentSignIn() {
        return new Task<>(new AuthAccount(activity), signInFailCodes);
    }

    /** The sign-in screen, which answers with "HUAWEIID_SIGNIN_RESULT" (AccountAuthResult's JSON). */
    public Intent getSignInIntent() {
        return new Intent("com.huawei.hms.account.signIn");
    }
}
