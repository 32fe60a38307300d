package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A language of the app data: json maps text keys to their translation.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class LanguagesInstance
{
    private String id;
    private String name;
    private String flagCode;
    private String note;
    private String json;
}
