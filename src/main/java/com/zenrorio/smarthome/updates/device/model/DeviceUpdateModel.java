/*
 * Drives the device update screen. It reads a DeviceUpdateItem from the view's arguments, fills
 * the title, message, error image and button from the item's status, and starts the update on
 * request. Starting first checks the device state through IDeviceUpdateModel. Low battery routes
 * to the low-battery screen; otherwise the server is asked to start, and on confirmation the
 * progress screen opens. The view supplies the context, connection service and router, and each
 * navigation passes the item in a Bundle under KEY_ID_DEVICE_UPDATE.
 */
package com.zenrorio.smarthome.updates.device.model;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.updates.device.dto.DeviceStateDTO;
import com.zenrorio.smarthome.updates.device.dto.DeviceUpdateItem;
import com.zenrorio.smarthome.updates.device.view.IDeviceUpdateView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DeviceUpdateModel {

	private String TAG = "Test";

	/**
	 * Set only by readArguments. initUI and startUpdate return early while it is null.
	 */
	private DeviceUpdateItem deviceUpdateItem;
	private IDeviceUpdateView view;

	public DeviceUpdateModel(IDeviceUpdateView view) {
		this.view = view;
	}

	/**
	 * Must run before initUI and startUpdate.
	 */
	public void readArguments() {
		Bundle bundle = view.getArguments();
		if (bundle != null) {
			deviceUpdateItem = bundle.getParcelable("KEY_ID_DEVICE_UPDATE");
		}
	}

	public void initUI() {
		if (deviceUpdateItem == null) return;

		Context context = view.getContext();
		if (context == null) return;

		// Status 1 shows the new-update layout. Any status that isUpdateStatus rejects shows the
		// error layout with its message. Any other accepted status leaves the view unchanged.
		if (deviceUpdateItem.getStatus() == 1) {
			// device has new update
			view.setTitle(context.getString(R.string.device_updates_update_device_screen_title_new));
			view.setErrorImage(false);
			view.setActionButtonText(context.getString(R.string.device_updates_update_action_button_update));
		} else if (!IDeviceUpdateModel.isUpdateStatus(deviceUpdateItem.getStatus())) {
			// device has update error
			view.setTitle(context.getString(R.string.device_updates_update_device_error_header_new));
			view.setMessage(IDeviceUpdateModel.getErrorMessage(deviceUpdateItem.getStatus()));
			view.setErrorImage(true);
			view.setActionButtonText(context.getString(R.string.device_updates_update_action_button_repeat));
		}

	}

	/**
	 * Opens the update list with an empty Bundle, so no arguments carry over.
	 */
	public void back() {
		if(null == view) return;

		ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
		if(null != iSmhRouterActivity) iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateList(new Bundle());
	}

	/**
	 * The button is re-enabled on errors and when the server does not confirm the start. It stays
	 * disabled when the low-battery alert or the progress screen opens.
	 */
	public void startUpdate() {
		if (deviceUpdateItem == null) {
			Log.w(TAG, "device update item is NULL");
			return;
		}

		// Disabled first so that repeated taps cannot send a second request while this one is
		// running.
		view.enableActionButton(false);

		IDeviceUpdateModel.checkDeviceState(deviceUpdateItem)
				.observeOn(AndroidSchedulers.mainThread())
				.flatMap(deviceState -> {
					// Example: hasBattery with level 30 shows the alert. Level -1 (no value) or
					// level 50 proceeds with the update.
					if (deviceState.isHasBattery() && deviceState.getDevicePowerLevel() != DeviceStateDTO.BATTERY_POWER_NO_VALUE && deviceState.getDevicePowerLevel() < DeviceStateDTO.BATTERY_POWER_EDGE_VALUE) {

						// fromCallable defers the navigation until subscription, which happens on
						// the main thread because of the observeOn above.
						return Observable.fromCallable(() -> {
							showLowBatteryLevelAlert();
							return false;
						});
					} else {

						return startDeviceUpdate(deviceState);
					}
				})
				.retryWhen(observable -> ConnectionService.checkRetry(observable, view.getContext()))
				.onErrorReturn(throwable -> {
					// Errors that the retry policy gives up on end here. The stream completes with
					// false instead of failing.
					Log.e(TAG, "device start update error: " + throwable);

					view.enableActionButton(true);

					Utils.showErrorToast();

					return false;
				})
				.subscribe();
	}

	/**
	 * Returns start update observable. Result is true if device started updating.
	 */
	private Observable<Boolean> startDeviceUpdateObservable() {
		// Network errors are retried through ConnectionService.checkRetry, using the activity as
		// context. Errors left after the retries reach the onErrorReturn below.
		return view.getConnectionService().startDeviceUpdate(deviceUpdateItem.getId())
				.retryWhen(observable -> ConnectionService.checkRetry(observable, view.getActivity()))
				.map(response -> {
					boolean result = false;

					// Only 200 yields true. Codes 201 and 202 show an informational toast, 500
					// shows an error toast, and any other code returns false silently.
					switch (response.code()) {
						case 200:
							result = true;
							Log.i(TAG, "device start updating");
							break;
						case 201:
							Log.i(TAG, "device has been already started updating");
							Utils.showMessageToast(R.string.device_updates_start_false_running);
							break;
						case 202:
							Log.w(TAG, "device has been already updated");
							Utils.showMessageToast(R.string.device_updates_start_false_done);
							break;
						case 500:
							Log.e(TAG, "server error");
							Utils.showErrorToast();
							break;
					}
					return result;
				})
				.onErrorReturn(throwable -> {
					// Returning a value here means the outer retryWhen and onErrorReturn in
					// startUpdate never see this request's errors.
					Log.w(TAG, "device update. start update false response");

					view.enableActionButton(true);

					Utils.showErrorToast();
					return false;
				});
	}

	/**
	 * Starts device update. If device started updating then show progress screen.
	 *
	 * @param deviceState
	 * 		device state
	 */
	private Observable<Boolean> startDeviceUpdate(DeviceStateDTO deviceState) {
		// Sends the request on the io scheduler and handles results on the main thread. A false
		// result re-enables the button and is then filtered out. The returned stream therefore
		// emits only true, after opening the progress screen.
		return startDeviceUpdateObservable()
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.doOnNext(started -> {
					if (!started) view.enableActionButton(true);
				})
				.filter(started -> started)
				.doOnNext(started -> showDeviceUpdateProgress(deviceState));
	}

	/**
	 * Reuses the view's own arguments Bundle when present, so its existing keys are forwarded.
	 * Otherwise it creates a new Bundle.
	 */
	private void showLowBatteryLevelAlert() {
		if (view == null) return;

		Bundle bundle = view.getArguments();
		if (bundle == null) bundle = new Bundle();
		bundle.putParcelable("KEY_ID_DEVICE_UPDATE", deviceUpdateItem);

		ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
		if (null != iSmhRouterActivity) iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateLowBattery(bundle);
	}

	private void showDeviceUpdateProgress(DeviceStateDTO deviceState) {
		if (view == null) return;

		Bundle bundle = view.getArguments();
		if (bundle == null) bundle = new Bundle();
		bundle.putParcelable("KEY_ID_DEVICE_UPDATE", deviceUpdateItem);


		// The model is added only when non-empty, so the progress screen sees the key absent
		// rather than blank.
		if (!deviceState.getDeviceModel().isEmpty())
			bundle.putString("KEY_ID_DEVICE_UPDATE_DEV_MODEL", deviceState.getDeviceModel());

		ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();
		if (null != iSmhRouterActivity) iSmhRouterActivity.getiDevUpdateRouter().viewDevUpdateProgress(bundle);
	}

	/**
	 * Returns name of device.
	 */
	public String getDeviceName() {

		// Empty when readArguments found no item.
		return null != deviceUpdateItem ? deviceUpdateItem.getName() : "";
	}


}
