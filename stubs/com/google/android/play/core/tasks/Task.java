// Stand-in for the Play Core library class com.google.android.play.core.tasks.Task
// (not served by any registry).
package com.google.android.play.core.tasks;

/**
 * The outcome of an asynchronous Play Core operation. Listeners are called on the main thread;
 * the success listeners only if it succeeds, the failure listeners only if it fails.
 */
public abstract class Task<ResultT> {

    public abstract Task<ResultT> addOnSuccessListener(OnSuccessListener<? super ResultT> listener);

    public abstract Task<ResultT> addOnFailureListener(OnFailureListener listener);
}
