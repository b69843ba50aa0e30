package com.vallelio.moamaochistan.coinShop;

import java.io.Serializable;

/**
 * A started payment: the page the user pays on and the transaction checked afterwards.
 */
public class Payment implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String paymentUrl;
    private final String transactionId;

    public Payment(String paymentUrl, String transactionId) {
        this.paymentUrl = paymentUrl;
        this.transactionId = transactionId;
    }

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public String getTransactionId() {
        return transactionId;
    }
}
