// Stand-in for com.github.andriydruk:rx2dnssd (not served by Maven Central): the members the app calls,
// browsing DNS-SD services through JmDNS (org.jmdns:jmdns).
package com.github.druk.rx2dnssd;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public interface Rx2Dnssd {
    /** The services of a type as they are found (and lost) on the local network, resolved. */
    Flowable<BonjourService> browse(String regType, String domain);

    FlowableTransformer<BonjourService, BonjourService> resolve();

    FlowableTransformer<BonjourService, BonjourService> queryIPRecords();
}
