/*
 * Stand-in for the V2Ray library's V2rayConfigs (com.velmeza.v2ray is not served here): the
 * settings of the current connection.
 */
package com.velmeza.v2ray.utils;

public class V2rayConfigs {
    public static final Config currentConfig = new Config();

    public static class Config {
        /** The icon of the connection's notification. */
        public int applicationIcon;
    }
}
