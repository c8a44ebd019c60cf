/*
 * Finds receivers with the Rx2Dnssd library. It browses "_smarthome-remote._tcp." in "local.",
 * resolves each service and queries its IP records on the io scheduler, then handles results on
 * the main thread. For each service not marked lost, it builds a ServiceInfo, stores it in the
 * parent's receiver map by name and emits it on the parent's discovery update. The browse
 * subscription in browseDisposable is the only running state: while it is live and not disposed, a
 * second start is refused.
 */
package com.jalbenia.smarthome.core.connectivity.ReceiverDiscoveryStates;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import com.github.druk.rx2dnssd.BonjourService;
import com.github.druk.rx2dnssd.Rx2Dnssd;
import com.github.druk.rx2dnssd.Rx2DnssdBindable;
import com.zenrorio.smarthome.common.util.CommonUtils;
import com.jalbenia.smarthome.core.connectivity.ReceiverDiscovery;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;
import com.jalbenia.smarthome.core.controller.ControllerConstants;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReceiverDiscoveryZeroConfImplementation implements ReceiverDiscoveryState {

  private final String TAG = "NSDService";

  /**
   * Null before the first start, which is why start checks for null before asking isDisposed.
   */
  private Disposable browseDisposable;

  private ReceiverDiscovery parent;

  public ReceiverDiscoveryZeroConfImplementation(ReceiverDiscovery parent) {
    this.parent = parent;
  }

  @Override
  public Boolean startNetworkDiscovery(Context context) {
    // The parent's list is emptied before the running check, so a refused start still clears it.
    parent.clearReceiverAvailableLocalList();
    if (browseDisposable != null && !browseDisposable.isDisposed()) {
      Log.w(TAG, "start Network Discovery failed: discovery already running");
      return false;
    }
    // A new bindable Rx2Dnssd is created from the given context on each start that gets past the
    // check.
    Rx2Dnssd rxDnssd = new Rx2DnssdBindable(context);
    browseDisposable = rxDnssd.browse("_smarthome-remote._tcp.", "local.")
        .compose(rxDnssd.resolve())
        .compose(rxDnssd.queryIPRecords())
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(bonjourService -> {

          // A null result is dropped without building an entry.
          if (null == bonjourService) {
            return;
          }

          // Lost services are ignored here, so their entries stay in the parent's map.
          if (!bonjourService.isLost()) {
            getReceiverName(bonjourService);
          }
        }, throwable -> {
          // After this error callback the subscription counts as disposed, so the next start is
          // allowed to browse again.
          Log.e(TAG, "bonjourService. catch discovery error: ", throwable);
        });
    parent.holdBssidForDiscovery(context);
    return true;
  }

  @Override
  public Boolean stopNetworkDiscovery() {
    // Returns true whatever stopSubscription reports. browseDisposable is kept, and start treats
    // it as stopped only once it is disposed.
    Log.i(TAG, "stop Network Discovery: " + CommonUtils.stopSubscription(browseDisposable));
    return true;
  }

  /**
   * Same flow as the resolve path: the model is read first, an empty one becomes DEFAULT_MODEL,
   * the entry is stored by name and emitted, and any exception is logged and turned into false.
   */
  private void getReceiverName(BonjourService bonjourService) {
    Observable.just(getReceiverModel(bonjourService))
        .map(model -> {
          if (model.isEmpty()) {
            model = ControllerConstants.DEFAULT_MODEL;
          }
          return model;
        })
        .map(model -> {
          final ServiceInfo serviceInfo = new ServiceInfo();
          serviceInfo.setName(bonjourService.getServiceName());
          serviceInfo.setModel(model);
          // Only the IPv4 address gathered by queryIPRecords is stored as the receiver's IP.
          serviceInfo.setIpAddress(bonjourService.getInet4Address().getHostAddress());
          serviceInfo.setPort(bonjourService.getPort());
          serviceInfo.setBssid(parent.getBssidForDiscovery());
          parent.getReceiverList().put(serviceInfo.getName(), serviceInfo);
          Log.v(TAG, String.format("Receiver discovered. serial - %s name - %s, host - %s", serviceInfo.getName(), serviceInfo.getModel(), serviceInfo.getIpAddress()));
          parent.getControllerDiscoveryUpdate().onNext(serviceInfo);
          return true;
        })
        .subscribeOn(Schedulers.io())
        .onErrorReturn(throwable -> {
          Log.e(TAG, String.format("Receiver - %s discovery error: %s ", bonjourService.getServiceName(), throwable));
          return false;
        })
        .subscribe();
  }

  /**
   * Returns the trimmed "model" TXT value, or "" below API 21, for an empty TXT map, or when the
   * key is missing or maps to null.
   */
  private String getReceiverModel(BonjourService bonjourService) {
    String modelStr = "";
    if (Build.VERSION.SDK_INT >= 21) {
      Map<String, String> map = bonjourService.getTxtRecords();
      if (map.size() > 0) {
        if (map.containsKey("model")) {
          String model = map.get("model");
          if (model != null) {
            modelStr = model.trim();
          }
        }
      }
    }
    return modelStr;
  }

}
