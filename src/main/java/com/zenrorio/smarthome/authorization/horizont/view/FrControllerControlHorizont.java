/*
 * Fragment view for a controller's settings screen. In onCreate it builds a
 * ControllerControlModelHorizont with itself as the view. onCreateView binds the rows and wires
 * their clicks to model calls, onViewCreated starts loading, and onDestroyView stops it. The model
 * pushes state back through the interface setters, which show or hide containers, enable rows and
 * set texts. Every setter except setStatusContainer checks its view for null, so a call made
 * before the views are bound changes nothing. On back, wizard mode goes to the dashboard;
 * otherwise the parent back stack is popped.
 */
package com.zenrorio.smarthome.authorization.horizont.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.authorization.horizont.model.ControllerControlModelHorizont;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrControllerControlHorizont extends SmhFragment implements IControllerControlViewHorizont {

	private TextView tvControllerName;
	private TextView tvDomainName;
	private TextView tvTimezoneValue;
	private TextView tvWifiValue;
	private View domainContainer;
	private View verifyButton;
	private View verifyAboutIcon;
	private View dataContainer;
	private View aboutContainer;
	private View timezoneContainer;
	private View wifiContainer;
	private View remoteContainer;
	private View verifyContainer;
	private View verifyDoneContainer;
	private View ivWifiSelector;
	private View ivTimezoneSelector;
	private View connectionContainer;
	/**
	 * Created in onCreate, before any view callback, so onCreateView, initialiseUI and the
	 * lifecycle hooks can use it.
	 */
	private ControllerControlModelHorizont controllerInfoModel;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Passing this lets the model drive the screen through the IControllerControlViewHorizont
		// setters below.
		controllerInfoModel = new ControllerControlModelHorizont(this);
		// Without this flag onCreateOptionsMenu is not called, so the menu would not be cleared
		// for this screen.
		setHasOptionsMenu(true);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
			final Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fr_controller_control_horizont, null);
		dataContainer = root.findViewById(R.id.vAuthControllerInfoContainer);
		aboutContainer = root.findViewById(R.id.vAuthControllerInfoAbout);
		tvControllerName = (TextView) root.findViewById(R.id.vAuthControllerInfoAboutName);
		domainContainer = root.findViewById(R.id.vAuthControllerInfoDomain);
		tvDomainName = (TextView) root.findViewById(R.id.vAuthControllerInfoDomainName);
		timezoneContainer = root.findViewById(R.id.vAuthControllerInfoTimezone);
		tvTimezoneValue = (TextView) root.findViewById(R.id.vAuthControllerInfoTimezoneValue);
		ivTimezoneSelector = root.findViewById(R.id.ivAuthControllerInfoTimezoneSelector);
		connectionContainer = root.findViewById(R.id.vAuthControllerInfoConnection);
		wifiContainer = root.findViewById(R.id.vAuthControllerInfoWifi);
		tvWifiValue = (TextView) root.findViewById(R.id.vAuthControllerInfoWifiValue);
		ivWifiSelector = root.findViewById(R.id.ivAuthControllerInfoWifiSelector);
		remoteContainer = root.findViewById(R.id.vAuthControllerInfoRemoteContainer);
		verifyContainer = root.findViewById(R.id.vAuthControllerInfoVerify);
		verifyButton = root.findViewById(R.id.vAuthControllerInfoVerifyButton);
		verifyAboutIcon = root.findViewById(R.id.vAuthControllerInfoVerifyAboutIcon);
		verifyDoneContainer = root.findViewById(R.id.vAuthControllerInfoVerifyDone);
		// Toolbar and UI setup run only after every findViewById above, because initialiseUI
		// attaches listeners to these fields and would meet null views if moved earlier.
		initialiseToolbar();
		initialiseUI();
		return root;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Loading starts once the view hierarchy exists, so the model's callbacks reach bound
		// views.
		controllerInfoModel.loadData();
	}

	@Override
	public void onDestroyView() {
		// The model is stopped before super tears the view down, so results arriving late are not
		// pushed into a view being destroyed.
		controllerInfoModel.stopLoading();
		super.onDestroyView();
	}

	@Override
	public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
		menu.clear();
	}

	@Override
	public boolean onBackPressed() {
		// The null check covers a back press before onCreate has built the model; in that case the
		// back stack is popped.
		if (controllerInfoModel != null && controllerInfoModel.isWizardMode()) {
			getIWizardRouter().getiSmhCoreRouter().viewDashBoard(new Bundle());
		} else {
			getParentFragmentManager().popBackStack();
		}
		return false;
	}

	@Override
	protected void initialiseToolbar() {
		ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.controller_info_toolbar_title);
	}

	@Override
	protected void initialiseUI() {
		// The model's own UI setup runs first, and only then are the click listeners attached.
		controllerInfoModel.initialiseUI();
		aboutContainer.setOnClickListener(v -> controllerInfoModel.showAboutController());
		// An empty listener makes the domain row clickable but triggers no model call.
		domainContainer.setOnClickListener(v -> {});
		timezoneContainer.setOnClickListener(v -> controllerInfoModel.showTimezoneSettings());
		wifiContainer.setOnClickListener(v -> controllerInfoModel.showWiFiSettings());
		verifyButton.setOnClickListener(v -> controllerInfoModel.verifyClick());
		// Shows a fixed explanatory toast locally, without going through the model.
		verifyAboutIcon.setOnClickListener(v -> Utils.showMessageToast(R.string.authorization_controller_info_verify_toast_about));
	}

	@Override
	public void showData(final boolean isVisible) {
		if (dataContainer != null) {
			// GONE removes the container from layout entirely, so the rows below move up.
			dataContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setControllerName(final String name) {
		if (tvControllerName != null) {
			tvControllerName.setText(name);
		}
	}

	@Override
	public void showDomainContainer(final boolean isVisible) {
		if (domainContainer != null) {
			domainContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void enableDomain(final boolean isEnabled) {
		if (domainContainer != null) {
			domainContainer.setEnabled(isEnabled);
		}
	}

	@Override
	public void setDomainName(final String domainName) {
		if (tvDomainName != null) {
			tvDomainName.setText(domainName);
		}
	}

	@Override
	public void showTimeZoneContainer(final boolean isVisible) {
		if (timezoneContainer != null) {
			timezoneContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void enableTimeZone(final boolean isEnabled) {
		// The enabled state and the selector arrow change together. A disabled row keeps its value
		// text but loses the arrow.
		if (timezoneContainer != null) {
			timezoneContainer.setEnabled(isEnabled);
		}
		if (ivTimezoneSelector != null) {
			// INVISIBLE, not GONE, keeps the arrow's space so the value text does not shift when
			// the row is disabled.
			ivTimezoneSelector.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void setTimeZone(final String time) {
		if (tvTimezoneValue != null) {
			tvTimezoneValue.setText(time);
		}
	}

	@Override
	public void showConnectionContainer(final boolean isVisible) {
		if (connectionContainer != null) {
			connectionContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setWifiValue(final String value) {
		if (tvWifiValue != null) {
			tvWifiValue.setText(value);
		}
	}

	@Override
	public void enableWifi(final boolean isEnabled) {
		if (wifiContainer != null) {
			wifiContainer.setEnabled(isEnabled);
		}
		if (ivWifiSelector != null) {
			// Same pairing as the timezone row: disabling Wi-Fi hides its arrow but keeps the
			// space it takes.
			ivWifiSelector.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
		}
	}

	@Override
	public void showRemoteContainer(final boolean isVisible) {
		if (remoteContainer != null) {
			remoteContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
		}
	}

	@Override
	public void setStatusContainer(final boolean isVerify) {
		// Exactly one of the two verify containers is visible after this call. These views are not
		// null-checked, so the call must come after onCreateView has bound them.
		if (isVerify) {
			verifyContainer.setVisibility(View.GONE);
			verifyDoneContainer.setVisibility(View.VISIBLE);
		} else {
			verifyDoneContainer.setVisibility(View.GONE);
			verifyContainer.setVisibility(View.VISIBLE);
		}
	}
}
