// Stand-in for the Play Core library class
// com.google.android.play.core.appupdate.AppUpdateManagerFactory (not served by any registry).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

/**
 * Makes the AppUpdateManager. The stand-in store never has a newer version: the update info
 * always says UPDATE_NOT_AVAILABLE, so no flow starts, nothing downloads and nothing installs.
 */
public final class AppUpdateManagerFactory {

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new NoUpdateAppUpdateManager();
    }

    private static final class NoUpdateAppUpdateManager implements AppUpdateManager {

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return Tasks.forResult(new AppUpdateInfo(UpdateAvailability.UPDATE_NOT_AVAILABLE,
                    InstallStatus.UNKNOWN));
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                                Activity activity, int requestCode) {
            // The stand-in store has no update screen to open, so no flow is ever started.
            return false;
        }

        @Override
        public Task<Void> completeUpdate() {
            return Tasks.forException(new IllegalStateException("No downloaded update to install."));
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            // Nothing is ever downloaded, so a listener is never told anything.
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            // Nothing is downloaded, so no listener is ever told anything; there is none to drop.
        }
    }
}
