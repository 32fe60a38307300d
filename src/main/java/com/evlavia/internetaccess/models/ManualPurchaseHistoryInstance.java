package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A manual payment the user sent, with its review status.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ManualPurchaseHistoryInstance
{
    private String method_name;
    private String method_credential;
    private String transaction_id;
    private String sender_credential;
    private String device_id;
    private String status;
    private String message;
}
