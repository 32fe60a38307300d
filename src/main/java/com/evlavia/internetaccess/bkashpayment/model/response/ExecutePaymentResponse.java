package com.evlavia.internetaccess.bkashpayment.model.response;

import lombok.Data;

/**
 * bKash checkout's answer to an execute payment call: the transaction id of a completed payment.
 */
@Data
public class ExecutePaymentResponse {
    private String statusCode;
    private String statusMessage;
    private String paymentID;
    private String trxID;
    private String transactionStatus;
    private String amount;
    private String currency;
    private String intent;
    private String merchantInvoiceNumber;
}
