// Stand-in for the Play Core library interface com.google.android.play.core.tasks.OnFailureListener
// (not served by any registry).
package com.google.android.play.core.tasks;

/**
 * Called with the exception of a task that failed.
 */
public interface OnFailureListener {

    void onFailure(Exception e);
}
