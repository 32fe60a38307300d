/*
 * Stand-in for Play Billing's ProductDetails (see BillingClient): a product of the store with its
 * subscription offers. The store has none unless a test makes them with forTest.
 */
package com.android.billingclient.api;

import java.util.Collections;
import java.util.List;

/**
 * Holds only an id, a type and subscription offers; Play Billing's class also has a name, title,
 * description and one-time offer details.
 */
public final class ProductDetails {
    private final String productId;
    private final String productType;
    private final List<SubscriptionOfferDetails> subscriptionOfferDetails;

    private ProductDetails(String productId, String productType, List<SubscriptionOfferDetails> offers) {
        this.productId = productId;
        this.productType = productType;
        this.subscriptionOfferDetails = offers;
    }

    /**
     * For tests only: a subscription product with one offer of one pricing phase.
     */
    public static ProductDetails forTest(String productId, String offerToken, String formattedPrice,
                                         long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
        // Play Billing has no such factory; here it always makes a SUBS product with one offer of
        // one phase.
        PricingPhase phase = new PricingPhase(formattedPrice, priceAmountMicros, priceCurrencyCode, billingPeriod);
        SubscriptionOfferDetails offer = new SubscriptionOfferDetails(offerToken,
                new PricingPhases(Collections.singletonList(phase)));
        return new ProductDetails(productId, BillingClient.ProductType.SUBS, Collections.singletonList(offer));
    }

    public String getProductId() {
        return productId;
    }

    public String getProductType() {
        return productType;
    }

    /** The subscription's offers; null for a one-time product. */
    public List<SubscriptionOfferDetails> getSubscriptionOfferDetails() {
        return subscriptionOfferDetails;
    }

    public static final class SubscriptionOfferDetails {
        private final String offerToken;
        private final PricingPhases pricingPhases;

        SubscriptionOfferDetails(String offerToken, PricingPhases pricingPhases) {
            this.offerToken = offerToken;
            this.pricingPhases = pricingPhases;
        }

        public String getOfferToken() {
            return offerToken;
        }

        public PricingPhases getPricingPhases() {
            return pricingPhases;
        }
    }

    public static final class PricingPhases {
        private final List<PricingPhase> pricingPhaseList;

        PricingPhases(List<PricingPhase> pricingPhaseList) {
            this.pricingPhaseList = pricingPhaseList;
        }

        public List<PricingPhase> getPricingPhaseList() {
            return pricingPhaseList;
        }
    }

    /**
     * Lacks the library's billing cycle count and recurrence mode.
     */
    public static final class PricingPhase {
        private final String formattedPrice;
        private final long priceAmountMicros;
        private final String priceCurrencyCode;
        private final String billingPeriod;

        PricingPhase(String formattedPrice, long priceAmountMicros, String priceCurrencyCode, String billingPeriod) {
            this.formattedPrice = formattedPrice;
            this.priceAmountMicros = priceAmountMicros;
            this.priceCurrencyCode = priceCurrencyCode;
            this.billingPeriod = billingPeriod;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }

        public long getPriceAmountMicros() {
            return priceAmountMicros;
        }

        public String getPriceCurrencyCode() {
            return priceCurrencyCode;
        }

        public String getBillingPeriod() {
            return billingPeriod;
        }
    }
}
