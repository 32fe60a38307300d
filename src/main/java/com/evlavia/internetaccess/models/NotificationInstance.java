/*
 * Lombok generates getters, setters, equals, hashCode, toString and both the empty and all-field
 * constructors.
 */
package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A notification of the app data.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class NotificationInstance
{
    private String title;
    private String message;
    private String link;
}
