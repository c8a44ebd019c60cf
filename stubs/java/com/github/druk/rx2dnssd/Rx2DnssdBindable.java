// Stand-in for com.github.andriydruk:rx2dnssd (not served by Maven Central): browses with JmDNS, which
// resolves each service (host, port, TXT records) itself, so resolve() and queryIPRecords() pass services on.
// With -Dstandin.controller=local it browses on the loopback interface only (where LanController announces itself).
package com.github.druk.rx2dnssd;

import android.content.Context;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceListener;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;

public class Rx2DnssdBindable implements Rx2Dnssd {

    public Rx2DnssdBindable(Context context) {
    }

    @Override
    public Flowable<BonjourService> browse(String regType, String domain) {
        String type = regType + domain;
        return Flowable.create(emitter -> {
            // with -Dstandin.controller=local: on the loopback interface, where the LAN controller stand-in announces itself
            JmDNS jmdns = "local".equals(System.getProperty("standin.controller"))
                    ? JmDNS.create(InetAddress.getLoopbackAddress()) : JmDNS.create();
            ServiceListener listener = new ServiceListener() {
                @Override
                public void serviceAdded(ServiceEvent event) {
                    jmdns.requestServiceInfo(event.getType(), event.getName());
                }

                @Override
                public void serviceRemoved(ServiceEvent event) {
                    emitter.onNext(toService(event, true));
                }

                @Override
                public void serviceResolved(ServiceEvent event) {
                    emitter.onNext(toService(event, false));
                }
            };
            jmdns.addServiceListener(type, listener);
            emitter.setCancellable(() -> {
                jmdns.removeServiceListener(type, listener);
                try {
                    jmdns.close();
                } catch (IOException ignored) {
                }
            });
        }, BackpressureStrategy.BUFFER);
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> resolve() {
        return upstream -> upstream;
    }

    @Override
    public FlowableTransformer<BonjourService, BonjourService> queryIPRecords() {
        return upstream -> upstream;
    }

    private static BonjourService toService(ServiceEvent event, boolean lost) {
        javax.jmdns.ServiceInfo info = event.getInfo();
        Map<String, String> txt = new HashMap<>();
        if (info != null) {
            for (String key : Collections.list(info.getPropertyNames())) {
                txt.put(key, info.getPropertyString(key));
            }
        }
        return new BonjourService(event.getName(), lost,
                info != null && info.getInet4Addresses().length > 0 ? info.getInet4Addresses()[0] : null,
                info != null ? info.getPort() : 0, txt);
    }
}
