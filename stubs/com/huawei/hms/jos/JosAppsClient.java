// Stand-in for Huawei JOS's JosAppsClient: the game-service init, answered on the main looper.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;

import java.util.ArrayDeque;
import java.util.Queue;

public class JosAppsClient {
    /** Status codes the next inits fail with, one an init, set by tests and the example; none left: init succeeds. */
    public static final Queue<Integer> initFailCodes = new ArrayDeque<>();

    public Task<Void> init(AppParams params) {
        return new Task<>(null, initFailCodes);
    }
}
