package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Another app of the maker, as the More Apps screen lists it.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class MoreAppsInstance
{
    private String title;
    private String description;
    private String link;
    private String image;
}
