/*
 * Stand-in for the V2Ray library's constants (com.velmeza.v2ray is not served here): the
 * connection states its broadcasts carry and the commands its service takes.
 */
package com.velmeza.v2ray.utils;

public class V2rayConstants {
    public enum CONNECTION_STATES { CONNECTED, CONNECTING, DISCONNECTED }

    public enum SERVICE_COMMANDS { STOP_SERVICE }
}
