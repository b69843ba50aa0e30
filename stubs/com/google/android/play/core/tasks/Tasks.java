// Stand-in for the Play Core library class com.google.android.play.core.tasks.Tasks
// (not served by any registry).
package com.google.android.play.core.tasks;

import android.os.Handler;
import android.os.Looper;

/**
 * Makes tasks that are already complete. A listener added to one is called later on the main
 * looper, as the library calls it for a task completed before the listener was added.
 */
public final class Tasks {

    private Tasks() {
    }

    public static <ResultT> Task<ResultT> forResult(ResultT result) {
        return new CompletedTask<>(result, null);
    }

    public static <ResultT> Task<ResultT> forException(Exception exception) {
        return new CompletedTask<>(null, exception);
    }

    private static final class CompletedTask<ResultT> extends Task<ResultT> {

        private final ResultT result;
        private final Exception exception;

        CompletedTask(ResultT result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public Task<ResultT> addOnSuccessListener(final OnSuccessListener<? super ResultT> listener) {
            if (exception == null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<ResultT> addOnFailureListener(final OnFailureListener listener) {
            if (exception != null) {
                new Handler(Looper.getMainLooper()).post(() -> listener.onFailure(exception));
            }
            return this;
        }
    }
}
