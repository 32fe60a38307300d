package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A manual payment method: where to send the money and how.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ManualPaymentMethodsInstance
{
    private String id;
    private String method_name;
    private String img_link;
    private String credential;
    private String instruction;
}
