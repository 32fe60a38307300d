package com.evlavia.internetaccess.models;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * An OpenVPN server of the app data, with its decrypted UDP and TCP profiles.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class OpenVpnInstance
{
    private String id;
    private String name;
    private String location;
    private String flag;
    private String mode;
    private String udp_config;
    private String tcp_config;
    private String username;
    private String password;
    private String ping_min;
    private String ping_max;
}
