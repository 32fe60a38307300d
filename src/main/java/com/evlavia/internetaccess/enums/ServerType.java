package com.evlavia.internetaccess.enums;

/**
 * ServerType
 * Enum representing supported server protocol types.
 */
public enum ServerType {

    /**
     * OpenVPN server protocol.
     */
    OPEN_VPN,

    /**
     * V2Ray server protocol.
     */
    V2RAY;

    /**
     * Returns all available server types.
     *
     * @return array of supported server types
     */
    public static ServerType[] all() {
        // Builds a new array on each call, so a caller that changes it leaves later calls
        // unaffected.
        return new ServerType[]{OPEN_VPN, V2RAY};
    }
}
