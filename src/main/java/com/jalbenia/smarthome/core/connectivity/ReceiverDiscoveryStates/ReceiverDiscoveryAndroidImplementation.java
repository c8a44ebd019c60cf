/*
 * Finds receivers on the local network with Android's NsdManager, which browses DNS-SD for
 * "_smarthome-remote._tcp.", and hands each resolved one to the parent ReceiverDiscovery.
 * startNetworkDiscovery clears the parent's list, creates the manager and listener on first use,
 * starts browsing and asks the parent to hold the BSSID. Each matching service is resolved, its
 * TXT "model" attribute is read, and a ServiceInfo is put into the parent's receiver map and
 * emitted on its controller discovery update. The isDiscoveryRunning flag blocks a second start
 * until stopNetworkDiscovery clears it.
 */
package com.jalbenia.smarthome.core.connectivity.ReceiverDiscoveryStates;

import android.content.Context;
import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;
import android.os.Build;
import android.util.Log;

import com.jalbenia.smarthome.core.connectivity.ReceiverDiscovery;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;
import com.jalbenia.smarthome.core.controller.ControllerConstants;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class ReceiverDiscoveryAndroidImplementation implements ReceiverDiscoveryState {

  private static final String TAG = "NSDService";

  /**
   * Set to true right after discoverServices is called and cleared only by stopNetworkDiscovery.
   * While it is true, startNetworkDiscovery refuses to start, and while it is false,
   * stopNetworkListener does nothing.
   */
  private boolean isDiscoveryRunning;
  /**
   * Obtained from the context passed to the first start and reused by every later start and stop.
   */
  private NsdManager mNsdManager;
  /**
   * Built once and reused, so stopServiceDiscovery is handed the same listener instance that
   * discoverServices was started with.
   */
  private NsdManager.DiscoveryListener mDiscoveryListener;

  /**
   * Owns the receiver map, the held BSSID and the update stream that every resolved receiver is
   * written to.
   */
  private ReceiverDiscovery parent;

  public ReceiverDiscoveryAndroidImplementation(ReceiverDiscovery parent) {
    this.isDiscoveryRunning = false;
    this.parent = parent;
  }

  private void initNsdManager(Context context) {
    mNsdManager = (NsdManager) context.getSystemService(Context.NSD_SERVICE);
  }

  /**
   * Every callback except onServiceFound only logs, so a failed start or stop leaves
   * isDiscoveryRunning unchanged.
   */
  private void initDiscoveryListener() {
    mDiscoveryListener = new NsdManager.DiscoveryListener() {

      @Override
      public void onStartDiscoveryFailed(String serviceType, int errorCode) {
        Log.e(TAG, "Discovery failed");
      }

      @Override
      public void onStopDiscoveryFailed(String serviceType, int errorCode) {
        Log.e(TAG, "Stopping discovery failed");
      }

      @Override
      public void onDiscoveryStarted(String serviceType) {
        Log.i(TAG, "Discovery started");
      }

      @Override
      public void onDiscoveryStopped(String serviceType) {
        Log.i(TAG, "Discovery stopped");
      }

      @Override
      public void onServiceFound(NsdServiceInfo service) {
        String serviceType = service.getServiceType();
        // Only an exact match with the browsed type, trailing dot included, goes on to be
        // resolved.
        if (!serviceType.equals("_smarthome-remote._tcp.")) {
          Log.d(TAG, "Unknown service type: " + service.getServiceType());
        } else if (service.getServiceName().equals("smh_android_nsd_discovery")) {
          Log.d(TAG, "Same machine");
        } else {
          startResolveService(service);
        }
      }

      @Override
      public void onServiceLost(NsdServiceInfo service) {
        // When the network service is no longer available.
        Log.v(TAG, "Service lost: " + service.getServiceName());
      }
    };
  }

  /**
   * Each call makes a new ResolveListener, so a retry never reuses a listener that is still
   * registered.
   */
  private void startResolveService(NsdServiceInfo nsdServiceInfo) {
    NsdManager.ResolveListener mResolveListener = new NsdManager.ResolveListener() {

      @Override
      public void onResolveFailed(NsdServiceInfo serviceInfo, int errorCode) {
        // FAILURE_ALREADY_ACTIVE resolves the same service again at once with a fresh listener.
        // The other two listed codes only log, and any unlisted code is ignored.
        switch (errorCode) {
          case NsdManager.FAILURE_INTERNAL_ERROR:
            Log.e(TAG, String.format("Resolve Failed - FAILURE_INTERNAL_ERROR: %s \t", serviceInfo));
            break;
          //just retry
          case NsdManager.FAILURE_ALREADY_ACTIVE:
            startResolveService(serviceInfo);
            break;
          case NsdManager.FAILURE_MAX_LIMIT:
            Log.e(TAG, String.format("Resolve Failed - FAILURE_MAX_LIMIT: %s \t", serviceInfo));
            break;
        }
      }

      @Override
      public void onServiceResolved(NsdServiceInfo serviceInfo) {
        // Hands the resolved host, port and attributes on to build the receiver entry.
        getReceiverName(serviceInfo);
      }
    };
    mNsdManager.resolveService(nsdServiceInfo, mResolveListener);
  }

  private void getReceiverName(NsdServiceInfo nsdServiceInfo) {
    // getReceiverModel runs right away on the calling thread while the Observable is built, so
    // subscribeOn moves only the two map steps to the io scheduler.
    Observable.just(getReceiverModel(nsdServiceInfo))
        .map(model -> {
          // For example, a receiver with no model attribute yields "", which becomes
          // DEFAULT_MODEL, "Controller".
          if (model.isEmpty()) {
            model = ControllerConstants.DEFAULT_MODEL;
          }
          return model;
        })
        .map(model -> {
          final ServiceInfo serviceInfo = new ServiceInfo();
          serviceInfo.setName(nsdServiceInfo.getServiceName());
          serviceInfo.setModel(model);
          serviceInfo.setIpAddress(nsdServiceInfo.getHost().getHostAddress());
          serviceInfo.setPort(nsdServiceInfo.getPort());
          // This is the BSSID the parent held at the most recent start.
          serviceInfo.setBssid(parent.getBssidForDiscovery());
          // The map is keyed by service name, so finding the same name again replaces the earlier
          // entry.
          parent.getReceiverList().put(serviceInfo.getName(), serviceInfo);
          Log.v(TAG, String.format("Receiver discovered. serial - %s name - %s, host - %s", serviceInfo.getName(), serviceInfo.getModel(), serviceInfo.getIpAddress()));
          parent.getControllerDiscoveryUpdate().onNext(serviceInfo);
          return true;
        })
        .subscribeOn(Schedulers.io())
        .onErrorReturn(throwable -> {
          Log.e(TAG, String.format("receiver: %s, host: %s get model error: %s ", nsdServiceInfo.getHost().getHostAddress(), nsdServiceInfo.getServiceName(), throwable));
          return false;
        })
        .subscribe();
  }

  /**
   * Returns the raw "model" TXT value, decoded with the platform default charset and not trimmed.
   * It returns "" below API 21, where getAttributes does not exist, when the attributes are null,
   * or when the key is missing.
   */
  private String getReceiverModel(NsdServiceInfo nsdServiceInfo) {
    String modelStr = "";
    if (Build.VERSION.SDK_INT >= 21) {
      Map<String, byte[]> map = nsdServiceInfo.getAttributes();
      if (map != null) {
        byte[] model = map.get("model");
        if (model != null) {
          modelStr = new String(model);
        } else {
          Log.v(TAG, String.format("Receiver resolve. NO MODEL data for receiver - %s", nsdServiceInfo.getServiceName()));
        }
      } else {
        Log.e(TAG, String.format("Receiver resolve. NULL TxtRecord for receiver - %s", nsdServiceInfo.getServiceName()));
      }
    } else {
      Log.v(TAG, String.format("Receiver resolve. NO TxtRecord for receiver - %s", nsdServiceInfo.getServiceName()));
    }
    return modelStr;
  }

  /**
   * Stops browsing only if a start was recorded and the manager exists. It does not clear
   * isDiscoveryRunning itself; stopNetworkDiscovery does that.
   */
  public void stopNetworkListener() {
    if (!isDiscoveryRunning) {
      Log.d(TAG, "stop Network Discovery failed: Network Discovery was not run");
      return;
    }
    if (mNsdManager == null) {
      Log.e(TAG, "stop Network Discovery failed: NsdManager is NULL");
      return;
    }
    try {
      mNsdManager.stopServiceDiscovery(mDiscoveryListener);
      Log.i(TAG, "stop Network Discovery");
    } catch (IllegalStateException | IllegalArgumentException e) {
      Log.w(TAG, "stop Network Discovery failed: error: " + e);
    }
  }

  @Override
  public Boolean stopNetworkDiscovery() {
    stopNetworkListener();
    isDiscoveryRunning = false;
    return true;
  }

  @Override
  public Boolean startNetworkDiscovery(Context context) {
    // The list is cleared before the already-running check, so even a refused second start empties
    // it.
    parent.clearReceiverAvailableLocalList();
    if (isDiscoveryRunning) {
      Log.w(TAG, "start Network Discovery failed: discovery already running");
      return false;
    }
    Log.i(TAG, "start Network Discovery");
    if (mNsdManager == null) {
      initNsdManager(context);
    }
    if (mDiscoveryListener == null) {
      initDiscoveryListener();
    }
    mNsdManager.discoverServices("_smarthome-remote._tcp.", NsdManager.PROTOCOL_DNS_SD, mDiscoveryListener);
    isDiscoveryRunning = true;
    // The BSSID is held after browsing begins, and resolve results read it later when they build
    // their entries.
    parent.holdBssidForDiscovery(context);
    return true;
  }

}
