// Stand-in for the Google User Messaging Platform (UMP) interface com.google.android.ump.ConsentForm
// (not served by any registry).
package com.google.android.ump;

/**
 * A consent form. The stand-in never needs one; only its dismissal listener is used.
 */
public interface ConsentForm {

    interface OnConsentFormDismissedListener {

        /** formError is null when consent was gathered (or no form was needed). */
        void onConsentFormDismissed(FormError formError);
    }
}
