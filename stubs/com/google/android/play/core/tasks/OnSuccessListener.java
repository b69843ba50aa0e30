// Stand-in for the Play Core library interface com.google.android.play.core.tasks.OnSuccessListener
// (not served by any registry).
package com.google.android.play.core.tasks;

/**
 * Called with the result of a task that succeeded.
 */
public interface OnSuccessListener<ResultT> {

    void onSuccess(ResultT result);
}
