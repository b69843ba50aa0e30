// Stand-in for the Google User Messaging Platform (UMP) class
// com.google.android.ump.UserMessagingPlatform (not served by any registry).
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

/**
 * Entry points of the consent SDK. The stand-in treats the user as one for whom no consent form
 * is required: an information update always succeeds and records that ads may be requested (kept
 * in the app's preferences, so later sessions can request ads at once), and no form is ever
 * shown. Listeners are called later on the main looper, as with the real SDK.
 */
public class UserMessagingPlatform {

    private static final String PREFS_NAME = "com.google.android.ump";
    private static final String KEY_CAN_REQUEST_ADS = "can_request_ads";

    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return new PreferenceConsentInformation(context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE));
    }

    /**
     * No form is required, so the listener is told the form was dismissed without error.
     */
    public static void loadAndShowConsentFormIfRequired(
            Activity activity, final ConsentForm.OnConsentFormDismissedListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onConsentFormDismissed(null);
        });
    }

    private static final class PreferenceConsentInformation implements ConsentInformation {

        private final SharedPreferences preferences;

        PreferenceConsentInformation(SharedPreferences preferences) {
            this.preferences = preferences;
        }

        @Override
        public boolean canRequestAds() {
            return preferences.getBoolean(KEY_CAN_REQUEST_ADS, false);
        }

        @Override
        public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                             final OnConsentInfoUpdateSuccessListener onSuccess,
                                             OnConsentInfoUpdateFailureListener onFailure) {
            preferences.edit().putBoolean(KEY_CAN_REQUEST_ADS, true).apply();
            new Handler(Looper.getMainLooper()).post(() -> {
                if (onSuccess != null) onSuccess.onConsentInfoUpdateSuccess();
            });
        }
    }
}
