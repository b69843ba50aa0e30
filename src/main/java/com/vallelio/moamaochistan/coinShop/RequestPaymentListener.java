/*
 * Callback for a payment request: the started Payment, or an error message.
 */
package com.vallelio.moamaochistan.coinShop;

public interface RequestPaymentListener {
    void onRequestPayment(Payment payment);

    void onErrorListener(String errorMessage);
}
