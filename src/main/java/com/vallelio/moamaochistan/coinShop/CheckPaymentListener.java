package com.vallelio.moamaochistan.coinShop;

public interface CheckPaymentListener {
    /**
     * @param result the server's JSON object as text; its int "Status" is 1 for a paid transaction
     */
    void onSuccessCheckPayment(String result);

    void onErrorListener(String errorMessage);
}
