// Stand-in for the Play Core library interface
// com.google.android.play.core.install.InstallStateUpdatedListener (not served by any registry).
package com.google.android.play.core.install;

/**
 * Told of each change in a flexible update's download and install.
 */
public interface InstallStateUpdatedListener {

    void onStateUpdate(InstallState state);
}
