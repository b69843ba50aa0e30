// Stand-in for the Play Core library class
// com.google.android.play.core.appupdate.AppUpdateManagerFactory (not served by any registry).
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.tasks.Task;
import com.google.android.play.core.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Makes the AppUpdateManager of a small stand-in store. The store offers the version code given
 * by the JVM setting playStore.versionCode (absent: nothing is offered); a version above the
 * installed one is an available update. A flexible flow downloads it, an immediate one installs
 * it at once, and completeUpdate installs a downloaded one. The store keeps one state, and one set
 * of listeners, for each run of the app.
 */
public final class AppUpdateManagerFactory {

    private static StandInStore store;

    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        Context app = context.getApplicationContext();
        if (store == null || store.app != app) store = new StandInStore(app);
        return store;
    }

    private static final class StandInStore implements AppUpdateManager {

        private final Context app;
        private final Handler mainHandler = new Handler(Looper.getMainLooper());
        private final Set<InstallStateUpdatedListener> listeners = new LinkedHashSet<>();
        private int installedVersionCode;
        private int downloadedVersionCode;

        StandInStore(Context app) {
            this.app = app;
            try {
                installedVersionCode = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                installedVersionCode = 0;
            }
        }

        private static int offeredVersionCode() {
            return Integer.getInteger("playStore.versionCode", 0);
        }

        @Override
        public Task<AppUpdateInfo> getAppUpdateInfo() {
            return Tasks.forResult(new AppUpdateInfo(
                    offeredVersionCode() > installedVersionCode
                            ? UpdateAvailability.UPDATE_AVAILABLE : UpdateAvailability.UPDATE_NOT_AVAILABLE,
                    downloadedVersionCode > installedVersionCode ? InstallStatus.DOWNLOADED : InstallStatus.UNKNOWN));
        }

        @Override
        public boolean startUpdateFlowForResult(AppUpdateInfo appUpdateInfo, int appUpdateType,
                                                Activity activity, int requestCode) {
            final int version = offeredVersionCode();
            if (version <= installedVersionCode || !appUpdateInfo.isUpdateTypeAllowed(appUpdateType)) return false;
            if (appUpdateType == AppUpdateType.IMMEDIATE) {
                installedVersionCode = version;
                return true;
            }
            mainHandler.post(() -> tellListeners(InstallStatus.DOWNLOADING));
            mainHandler.post(() -> {
                downloadedVersionCode = version;
                tellListeners(InstallStatus.DOWNLOADED);
            });
            return true;
        }

        private void tellListeners(final int status) {
            InstallState state = new InstallState() {
                @Override
                public int installStatus() {
                    return status;
                }
            };
            // A listener may unregister itself while it is told.
            for (InstallStateUpdatedListener listener : new ArrayList<>(listeners)) listener.onStateUpdate(state);
        }

        @Override
        public Task<Void> completeUpdate() {
            if (downloadedVersionCode <= installedVersionCode)
                return Tasks.forException(new IllegalStateException("No downloaded update to install."));
            installedVersionCode = downloadedVersionCode;
            downloadedVersionCode = 0;
            return Tasks.forResult(null);
        }

        @Override
        public void registerListener(InstallStateUpdatedListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(InstallStateUpdatedListener listener) {
            listeners.remove(listener);
        }
    }
}
