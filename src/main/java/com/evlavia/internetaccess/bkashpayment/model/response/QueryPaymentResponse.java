package com.evlavia.internetaccess.bkashpayment.model.response;

import lombok.Data;

/**
 * bKash checkout's answer to a payment status query.
 */
@Data
public class QueryPaymentResponse {
    private String statusCode;
    private String statusMessage;
    private String paymentID;
    private String trxID;
    private String transactionStatus;
    private String amount;
    private String currency;
    private String intent;
}
