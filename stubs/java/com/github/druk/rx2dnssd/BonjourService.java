// Stand-in for com.github.andriydruk:rx2dnssd (not served by Maven Central): a found DNS-SD service.
package com.github.druk.rx2dnssd;

import java.net.Inet4Address;
import java.util.Map;

public class BonjourService {
    private final String serviceName;
    private final boolean lost;
    private final Inet4Address inet4Address;
    private final int port;
    private final Map<String, String> txtRecords;

    BonjourService(String serviceName, boolean lost, Inet4Address inet4Address, int port, Map<String, String> txtRecords) {
        this.serviceName = serviceName;
        this.lost = lost;
        this.inet4Address = inet4Address;
        this.port = port;
        this.txtRecords = txtRecords;
    }

    public String getServiceName() {
        return serviceName;
    }

    public boolean isLost() {
        return lost;
    }

    public Inet4Address getInet4Address() {
        return inet4Address;
    }

    public int getPort() {
        return port;
    }

    public Map<String, String> getTxtRecords() {
        return txtRecords;
    }
}
