// Stand-in for the Play Core library class com.google.android.play.core.appupdate.AppUpdateInfo
// (not served by any registry).
package com.google.android.play.core.appupdate;

import com.google.android.play.core.install.model.UpdateAvailability;

/**
 * What the store says about an update of the app.
 */
public class AppUpdateInfo {

    private final int updateAvailability;
    private final int installStatus;

    AppUpdateInfo(int updateAvailability, int installStatus) {
        this.updateAvailability = updateAvailability;
        this.installStatus = installStatus;
    }

    /** One of the UpdateAvailability values. */
    public int updateAvailability() {
        return updateAvailability;
    }

    /** One of the InstallStatus values. */
    public int installStatus() {
        return installStatus;
    }

    /** An update flow of any AppUpdateType can start only when an update is available. */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return updateAvailability == UpdateAvailability.UPDATE_AVAILABLE;
    }
}
