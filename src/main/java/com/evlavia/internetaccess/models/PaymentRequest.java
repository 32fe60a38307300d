/*
 * Bundles the data for one payment: amount, currency, description, payer email and name, token,
 * months, payment method, return and cancel URLs, and customer id. The constructor copies all
 * eleven arguments in order, and each field has a matching getter. Nothing is checked or converted
 * here.
 */
package com.evlavia.internetaccess.models;

public class PaymentRequest {
    /**
     * amount is kept as a String, so its format is whatever the caller passes; it is never parsed.
     */
    public String amount;
    public String currency;
    public String description;
    public String email;
    public String name;
    public String token;
    public int months;
    public String paymentMethod;
    public String returnUrl;
    public String cancelUrl;
    public String customerId;

    /**
     * Ten of the parameters are Strings, so order matters. Swapping returnUrl and cancelUrl, for
     * example, still compiles but stores each value in the wrong field.
     */
    public PaymentRequest(String amount, String currency, String description, String email, String name, String token, int months, String paymentMethod, String returnUrl, String cancelUrl, String customerId) {
        this.amount = amount;
        this.currency = currency;
        this.description = description;
        this.email = email;
        this.name = name;
        this.token = token;
        this.months = months;
        this.paymentMethod = paymentMethod;
        this.returnUrl = returnUrl;
        this.cancelUrl = cancelUrl;
        this.customerId = customerId;
    }

    public String getName() {
        return name;
    }

    public String getAmount() {
        return amount;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getEmail() {
        return email;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getReturnUrl() {
        return returnUrl;
    }

    public String getToken() {
        return token;
    }

    public String getDescription() {
        return description;
    }

    public String getCancelUrl() {
        return cancelUrl;
    }

    public String getCurrency() {
        return currency;
    }

    public int getMonths() {
        return months;
    }
}
