/*
 * Stand-in for WireGuard's Config (the tunnel library is not served here): reads a wg-quick
 * configuration, one [Interface] section and any number of [Peer] sections of "Key = value" lines,
 * and refuses one that lacks what a tunnel needs.
 */
package com.wireguard.config;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Config {
    private final Map<String, String> interfaceSection;
    private final List<Map<String, String>> peers;

    private Config(Map<String, String> interfaceSection, List<Map<String, String>> peers) {
        this.interfaceSection = interfaceSection;
        this.peers = peers;
    }

    public static Config parse(BufferedReader reader) throws IOException {
        Map<String, String> interfaceSection = null;
        List<Map<String, String>> peers = new ArrayList<>();
        Map<String, String> section = null;
        String line;
        while ((line = reader.readLine()) != null) {
            int comment = line.indexOf('#');
            line = (comment >= 0 ? line.substring(0, comment) : line).trim();
            if (line.isEmpty()) {
                continue;
            }
            if (line.equalsIgnoreCase("[Interface]")) {
                if (interfaceSection != null) {
                    throw new IOException("More than one [Interface] section");
                }
                section = interfaceSection = new LinkedHashMap<>();
            } else if (line.equalsIgnoreCase("[Peer]")) {
                section = new LinkedHashMap<>();
                peers.add(section);
            } else {
                int equals = line.indexOf('=');
                if (section == null || equals <= 0) {
                    throw new IOException("Unexpected line: " + line);
                }
                section.put(line.substring(0, equals).trim().toLowerCase(), line.substring(equals + 1).trim());
            }
        }
        if (interfaceSection == null) {
            throw new IOException("Missing [Interface] section");
        }
        // Address here and AllowedIPs below are required by this stub, while WireGuard's Config
        // accepts an interface or a peer without them; a missing field gives IOException here,
        // where the library throws BadConfigException.
        require(interfaceSection, "PrivateKey", "Interface");
        require(interfaceSection, "Address", "Interface");
        for (Map<String, String> peer : peers) {
            require(peer, "PublicKey", "Peer");
            require(peer, "AllowedIPs", "Peer");
        }
        return new Config(interfaceSection, peers);
    }

    private static void require(Map<String, String> section, String key, String name) throws IOException {
        String value = section.get(key.toLowerCase());
        if (value == null || value.isEmpty()) {
            throw new IOException("[" + name + "] has no " + key);
        }
    }
}
