// Stand-in for the Google User Messaging Platform (UMP) class com.google.android.ump.FormError
// (not served by any registry).
package com.google.android.ump;

/**
 * An error of a consent request or form: a code and a message.
 */
public class FormError {

    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
