package com.evlavia.internetaccess.bkashpayment.model.response;

import lombok.Data;

/**
 * bKash checkout's answer to a create payment call: the payment's id and the page that takes it.
 */
@Data
public class CreatePaymentResponse {
    private String statusCode;
    private String statusMessage;
    private String paymentID;
    private String bkashURL;
    private String callbackURL;
    private String amount;
    private String currency;
    private String intent;
    private String transactionStatus;
    private String merchantInvoiceNumber;
}
