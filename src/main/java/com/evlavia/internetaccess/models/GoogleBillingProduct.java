package com.evlavia.internetaccess.models;

import org.json.JSONObject;

/** A plan of the S line's dashboard answer, as the subscription tab and its plan list read it. */
public class GoogleBillingProduct {
    private final JSONObject json;

    public GoogleBillingProduct(JSONObject json) {
        this.json = json;
    }

    public String getProductId() { return json.optString("_id", null); }
    public String getSku() { return json.optString("sku", null); }
    public String getName() { return json.optString("name", null); }
    public String getPrice() { return json.optString("price", null); }
    public String getDuration() { return json.optString("duration", null); }
    public int getDayCount() { return json.optInt("day_count"); }
}
