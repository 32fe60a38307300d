/*
 * Holds a billing plan's fields, all as strings, including price, sku, day_count, usd,
 * dollar_rate_ind and dollar_rate_bd. Lombok generates the accessors and constructors.
 */
package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class GoogleBillingInstance
{
    private String name;
    private String description;
    private String price;
    private String duration;
    private String sku;
    private String day_count;
    private String usd;
    private String dollar_rate_ind;
    private String dollar_rate_bd;
}
