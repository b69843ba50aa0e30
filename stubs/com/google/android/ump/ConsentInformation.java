// Stand-in for the Google User Messaging Platform (UMP) interface
// com.google.android.ump.ConsentInformation (not served by any registry).
package com.google.android.ump;

import android.app.Activity;

/**
 * The user's consent state for this app, from UserMessagingPlatform.getConsentInformation.
 */
public interface ConsentInformation {

    /** True once consent information has been brought up to date, in this or an earlier session. */
    boolean canRequestAds();

    /** Brings the consent information up to date; exactly one of the listeners is called. */
    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                  OnConsentInfoUpdateSuccessListener onSuccess,
                                  OnConsentInfoUpdateFailureListener onFailure);

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
