// Stand-in for the Play Core library interface
// com.google.android.play.core.appupdate.AppUpdateManager (not served by any registry).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.IntentSender;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

/**
 * Checks for, starts and completes in-app updates; made by AppUpdateManagerFactory.
 */
public interface AppUpdateManager {

    Task<AppUpdateInfo> getAppUpdateInfo();

    /** Returns whether the update flow was started. */
    boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                     Activity activity, int requestCode)
            throws IntentSender.SendIntentException;

    /** Installs a flexible update that has finished downloading. */
    Task<Void> completeUpdate();

    void registerListener(InstallStateUpdatedListener listener);

    void unregisterListener(InstallStateUpdatedListener listener);
}
