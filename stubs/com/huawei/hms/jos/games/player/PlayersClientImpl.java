// Stand-in for Huawei game service's players client: answers the current player on the main looper.
package com.huawei.hms.jos.games.player;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.support.account.result.AuthAccount;

import java.util.ArrayDeque;
import java.util.Queue;

public class PlayersClientImpl {
    /** Status codes the next getCurrentPlayer calls fail with, one a call, set by tests and the example; none left: it succeeds. */
    public static final Queue<Integer> failCodes = new ArrayDeque<>();
    private final Activity activity;

    public PlayersClientImpl(Activity activity) {
        this.activity = activity;
    }

    public Task<Player> getCurrentPlayer() {
        return new Task<>(new Player(new AuthAccount(activity)), failCodes);
    }
}
