package com.almevel.base.util;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;

/**
 * The device's address in its local network.
 */
public class IpAddressUtils {

    private IpAddressUtils() {
    }

    /**
     * The device's IPv4 address in a private network (Wi-Fi or cable), or "" when it has none.
     */
    private static String getIpAddress() {
        try {
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!nif.isUp() || nif.isLoopback()) {
                    continue;
                }
                for (InetAddress address : Collections.list(nif.getInetAddresses())) {
                    if (address instanceof Inet4Address && address.isSiteLocalAddress()) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (SocketException | NullPointerException e) {
            return "";
        }
        return "";
    }

    /**
     * The network probed for the classroom PC: the first three parts of the address that the
     * classroom setting names (PropertiesUtil.scanNetwork), else of the device's, with the dot
     * after them, e.g. "192.168.1." for 192.168.1.23; "" when the device has no local address.
     */
    public static String getIpPrefix() {
        String ip = PropertiesUtil.scanNetwork.isEmpty() ? getIpAddress() : PropertiesUtil.scanNetwork;
        int dot = ip.lastIndexOf('.');
        return dot < 0 ? "" : ip.substring(0, dot + 1);
    }
}
