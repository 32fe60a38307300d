/*
 * Holds settings for card payments through Stripe: enabled flag, publishable key, display name,
 * description, merchant name, country and currency. Fields start with defaults: disabled, display
 * name "Stripe", country "US" and currency "usd". Every field has a setter that overwrites it.
 * Every field except country also has a getter.
 */
package com.evlavia.internetaccess.models;

public class StripeConfig {

    public boolean enabled = false;
    /**
     * publishableKey has no default and stays null until setPublishableKey is called.
     */
    public String publishableKey;
    public String displayName = "Stripe";
    public String description = "Pay securely with your card";
    public String merchantName = "VPN Premium";
    public String country = "US";
    public String currency = "usd";

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getPublishableKey() {
        return publishableKey;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public String getCurrency() {
        return currency;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getDescription() {
        return description;
    }

    public void setPublishableKey(String publishableKey) {
        this.publishableKey = publishableKey;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The key is masked: a set key prints as *** and an unset one as null, so logging this object
     * never shows the key's value. Country and description are left out, and currency is printed
     * under the label defaultCurrency.
     */
    @Override
    public String toString() {
        return "StripeConfig{" +
                "isEnabled=" + enabled +
                ", publishableKey='" + (publishableKey != null ? "***" : "null") + '\'' +
                ", displayName='" + displayName + '\'' +
                ", merchantName='" + merchantName + '\'' +
                ", defaultCurrency='" + currency + '\'' +
                '}';
    }

    public String getDisplayName() {
        return displayName;
    }
}
