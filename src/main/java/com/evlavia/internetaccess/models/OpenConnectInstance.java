package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An OpenConnect server of the app data, with its decrypted address and credentials.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OpenConnectInstance
{
    private String id;
    private String name;
    private String location;
    private String flag;
    private String mode;
    private String ip_port;
    private String username;
    private String password;
    private String ping_min;
    private String ping_max;
}
