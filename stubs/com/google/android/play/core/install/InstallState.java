// Stand-in for the Play Core library class com.google.android.play.core.install.InstallState
// (not served by any registry).
package com.google.android.play.core.install;

/**
 * A snapshot of an update's download and install, given to InstallStateUpdatedListener.
 */
public abstract class InstallState {

    /** One of the InstallStatus values. */
    public abstract int installStatus();
}
