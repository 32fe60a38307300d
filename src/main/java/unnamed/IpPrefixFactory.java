package unnamed;

import android.net.IpPrefix;

import java.net.InetAddress;

public abstract class IpPrefixFactory {
    public static IpPrefix create(
        InetAddress address,
        int prefixLength
    ) {
        // Each call creates a new prefix; nothing is validated here.
        return new IpPrefix(address, prefixLength);
    }
}
