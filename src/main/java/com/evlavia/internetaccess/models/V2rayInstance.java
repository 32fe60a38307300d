package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A V2Ray server of the app data: config is the decrypted configuration picked for this minute.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class V2rayInstance
{
    private String id;
    private String name;
    private String location;
    private String flag;
    private String mode;
    private String config;
    private String category;
    private String ping_min;
    private String ping_max;
}
