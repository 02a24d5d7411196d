/*
 * Keeps one SignInCenter for the whole process in INS, reached through get(); updateAuthAccount
 * replaces the kept account, null included.
 */
package com;

import com.huawei.hms.support.account.result.AuthAccount;

/** Keeps the signed-in Huawei account. */
public class SignInCenter {
    private static final SignInCenter INS = new SignInCenter();
    private AuthAccount authAccount;

    public static SignInCenter get() {
        return INS;
    }

    public void updateAuthAccount(AuthAccount account) {
        authAccount = account;
    }
}
