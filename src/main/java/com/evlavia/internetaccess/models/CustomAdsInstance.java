/*
 * Holds one advertisement's id, title, image link, description and an optional decoded Bitmap.
 * Lombok generates accessors, equals, hashCode, toString and the constructors.
 */
package com.evlavia.internetaccess.models;

import android.graphics.Bitmap;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class CustomAdsInstance
{
    String id;
    String title;
    String image_link;
    String description;
    Bitmap preloadedImage;

    /**
     * Leaves preloadedImage null.
     */
    public CustomAdsInstance(String id, String title, String image_link, String description)
    {
        this.id = id;
        this.title = title;
        this.image_link = image_link;
        this.description = description;
    }
}
