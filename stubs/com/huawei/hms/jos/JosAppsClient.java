// Stand-in for Huawei JOS's JosAppsClient: the game-service init, answered on the main looper.
package com.huawei.hms.jos;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.common.ApiException;

public class JosAppsClient {
    /** The status code init fails with, set by tests and the example; 0: init succeeds. */
    public static int initFailCode = 0;

    public Task<Void> init(AppParams params) {
        return new Task<>(null, initFailCode == 0 ? null : new ApiException(initFailCode));
    }
}
