// Stand-in for Huawei game service's players client: answers the current player on the main looper.
package com.huawei.hms.jos.games.player;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.account.result.AuthAccount;

public class PlayersClientImpl {
    /** The status code getCurrentPlayer fails with, set by tests and the example; 0: it succeeds. */
    public static int failCode = 0;
    private final Activity activity;

    public PlayersClientImpl(Activity activity) {
        this.activity = activity;
    }

    public Task<Player> getCurrentPlayer() {
        if (failCode != 0) {
            return new Task<>(null, new ApiException(failCode));
        }
        return new Task<>(new Player(new AuthAccount(activity)), null);
    }
}
