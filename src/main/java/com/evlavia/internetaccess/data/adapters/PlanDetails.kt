package com.evlavia.internetaccess.data.adapters

/**
 * One plan as AdapterPlans shows it: the package's JSON, its billing period (ISO 8601, "P1M") and
 * its price.
 */
class PlanDetails(
    @JvmField val responseData: String,
    @JvmField val billingPeriod: String?,
    @JvmField val price: String?
)
