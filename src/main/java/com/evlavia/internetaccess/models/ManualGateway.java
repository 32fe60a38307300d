/*
 * Holds one gateway entered by hand: label, host, port, location, protocol and password. The
 * constructor sets them all and getters read them. The fields are public, so callers can also
 * change them directly.
 */
package com.evlavia.internetaccess.models;

public class ManualGateway {
    public String label;
    public String host;
    public String location;
    public String protocol;
    public String password;
    /**
     * port is stored as given, with no range check, so zero or negative values are kept.
     */
    public int port;

    public ManualGateway(String label, String host, String location, String protocol, String password, int port) {
        this.label = label;
        this.host = host;
        this.location = location;
        this.protocol = protocol;
        this.password = password;
        this.port = port;
    }

    public String getLocation() {
        return location;
    }

    public String getPassword() {
        return password;
    }

    public String getProtocol() {
        return protocol;
    }

    public String getHost() {
        return host;
    }

    public int getPort() {
        return port;
    }

    public String getLabel() {
        return label;
    }

}
