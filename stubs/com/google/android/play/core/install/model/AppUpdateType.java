// Stand-in for the Play Core library class com.google.android.play.core.install.model.AppUpdateType
// (not served by any registry).
package com.google.android.play.core.install.model;

/**
 * The kinds of in-app update flow.
 */
public final class AppUpdateType {

    public static final int FLEXIBLE = 0;
    public static final int IMMEDIATE = 1;

    private AppUpdateType() {
    }
}
