// Stand-in for the Play Core library class com.google.android.play.core.install.model.InstallStatus
// (not served by any registry).
package com.google.android.play.core.install.model;

/**
 * The states of an update's download and install.
 */
public final class InstallStatus {

    public static final int UNKNOWN = 0;
    public static final int DOWNLOADING = 2;
    public static final int DOWNLOADED = 11;

    private InstallStatus() {
    }
}
