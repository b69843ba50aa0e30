// Stand-in for the Play Core library class
// com.google.android.play.core.install.model.UpdateAvailability (not served by any registry).
package com.google.android.play.core.install.model;

/**
 * Whether the store has an update for the app.
 */
public final class UpdateAvailability {

    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;
    public static final int DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS = 3;

    private UpdateAvailability() {
    }
}
