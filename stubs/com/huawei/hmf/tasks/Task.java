// Stand-in for Huawei HMF's Task: a finished task that answers its listeners later on the main looper.
package com.huawei.hmf.tasks;

import android.os.Handler;
import android.os.Looper;

import com.huawei.hms.common.ApiException;

import java.util.Queue;

public class Task<T> {
    private final T result;
    private final Exception error;

    /** Fails with the next status code that failCodes holds, taking it; with none left, succeeds with result. */
    public Task(T result, Queue<Integer> failCodes) {
        Integer code = failCodes.poll();
        this.result = result;
        this.error = code == null ? null : new ApiException(code);
    }

    public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
        if (error == null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
        }
        return this;
    }

    public Task<T> addOnFailureListener(OnFailureListener listener) {
        if (error != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(error));
        }
        return this;
    }
}
