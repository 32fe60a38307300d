package com.evlavia.internetaccess.ui;

/**
 * Joins a payment method's prefix and a transaction id into the payment id sent to the back end.
 */
public final class PaymentIdFormatter {
    private PaymentIdFormatter() {
    }

    public static String concat(String prefix, String id) {
        return prefix + id;
    }
}
