/*
 * Callback for device registration: a user id and token, or an error message.
 */
package com.vallelio.moamaochistan.coinShop;

public interface RegisterDeviceListener {
    void onRegistered(String userId, String token);

    void onErrorListener(String errorMessage);
}
