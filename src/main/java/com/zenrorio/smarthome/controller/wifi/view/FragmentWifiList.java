/*
 * Lists nearby Wi-Fi networks and sends the chosen network's credentials to the controller. A view
 * model picked by edit mode (remote or local) scans between onStart and onStop, and its LiveData
 * fills WifiListAdapter. When scanning is not allowed, onStart leads to an error dialog, then to a
 * permission request or a location-enable dialog; hasRequest keeps these dialogs from stacking. A
 * tap either asks for a password or posts an empty one through ModelControllerWifi on an io
 * thread. blockClicks holds further taps until the post finishes or the view is destroyed, and a
 * post still pending at that point is disposed.
 */
package com.zenrorio.smarthome.controller.wifi.view;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.wifi.adapter.WifiListAdapter;
import com.zenrorio.smarthome.controller.wifi.dto.WifiItem;
import com.zenrorio.smarthome.controller.wifi.model.ModelControllerWifi;
import com.zenrorio.smarthome.controller.wifi.util.ControllerWifiHelper;
import com.zenrorio.smarthome.controller.wifi.viewModel.WifiListViewModelLocal;
import com.zenrorio.smarthome.controller.wifi.viewModel.WifiListViewModelRemote;
import com.zenrorio.smarthome.controller.wifi.viewModel.WifiViewModel;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class FragmentWifiList extends SmhFragment {

    private final String TAG = "Test";
    private ProgressBar pgWifiScans;
    private RecyclerView recyclerView;

    private WifiViewModel viewModel;

    private WifiListAdapter adapter;
    /**
     * Read from the arguments in onViewCreated and false until then. It picks the view model
     * class, the back-stack depth and the argument passed to postWifi.
     */
    private boolean editMode = false;
    /**
     * True while an error dialog or location dialog is pending, so checkWifiScanAccess on a later
     * onStart does not open another one. Any permission result clears it, and so does the location
     * dialog's first listener.
     */
    private boolean hasRequest = false;
    /**
     * Set by onItemClick. Cleared when the password dialog is dismissed, when there is no
     * connection service, when a post emits its result, or when a pending post is disposed in
     * onDestroyView.
     */
    private boolean blockClicks = false;
    private Disposable postWifiDisposable;

    public FragmentWifiList() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout view = UIHelper.inflateLayout(inflater, container, R.layout.fragment_wifi_list);
        pgWifiScans = view.findViewById(R.id.pgWifiList);
        recyclerView = view.findViewById(R.id.rcWifiList);

        // initialiseUI creates the adapter here, before onViewCreated registers the observer that
        // calls adapter.setDataList.
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Edit mode must be known before the view model class is chosen just below.
        readArguments();

        if (editMode) {
            // The provider is scoped to this fragment, so the same view model instance, with its
            // list, survives view recreation while the fragment lives.
            viewModel = new ViewModelProvider(this).get(WifiListViewModelRemote.class);

        } else {
            viewModel = new ViewModelProvider(this).get(WifiListViewModelLocal.class);
        }

        // The observer is tied to the view lifecycle, so it stops with the view. A null list is
        // only logged, and the progress bar stays visible.
        viewModel.getWifiListLiveData().observe(getViewLifecycleOwner(), list -> {
            if (list != null) {
                pgWifiScans.setVisibility(View.GONE);
                adapter.setDataList(list);
                Log.v(TAG, "Wifi list scan. list updated");
            } else {
                Log.e(TAG, "Wifi list scan. list updated. error: new data list in NULL");
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart follows onViewCreated, so viewModel is set here. Scanning is requested again on
        // every start because onStop stops it.
        checkWifiScanAccess();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (viewModel != null) {
            viewModel.stopScanning(getContext());
        }
    }

    @Override
    public void onDestroyView() {
        // If the post is still running, doOnNext will never run once it is disposed. The progress
        // bar and blockClicks are therefore reset here instead.
        if (postWifiDisposable != null) {
            if (!postWifiDisposable.isDisposed()) {
                getIWizardRouter().showProgress(false);
                blockClicks = false;
            }
            postWifiDisposable.dispose();
            postWifiDisposable = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Any permission result clears hasRequest. For code 101, the first denied entry reopens
        // the error dialog. All grants, empty results or other codes continue to the location
        // check.
        hasRequest = false;
        if (requestCode == 101) {
            for (Integer grantResult : grantResults) {
                int result = grantResult;
                if (result == PackageManager.PERMISSION_DENIED) {
                    showErrorDialog();
                    return;
                }
            }
        }
        checkWifiScanGPSAccess();
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fm = getParentFragmentManager();
        fm.popBackStack();

        // Pops one entry in edit mode and two in the add flow, the same rule the save screen uses.
        if (!editMode) {
            fm.popBackStack();
        }

        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    protected void initialiseUI() {
        pgWifiScans.setVisibility(View.VISIBLE);
        adapter = new WifiListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return;
        }
        editMode = bundle.getBoolean("KEY_ID_CONTROLLER_SETUP_WIFI_EDIT", false);
    }

    public void showErrorDialog() {
        // Set before the dialog is built, so a later onStart does not open a second copy.
        hasRequest = true;
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertDialog dialog = new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(R.string.controller_setup_wifi_list_dialog_scan_er_title)
                .setMessage(R.string.controller_setup_wifi_list_dialog_scan_er_text)
                .setPositiveButton(context.getString(R.string.controller_setup_wifi_list_dialog_scan_er_btn_pos), (dialog1, which) -> {
                    // If the permissions were granted meanwhile, the flow skips to the location
                    // check; otherwise it requests them, and the result comes back through
                    // onRequestPermissionsResult.
                    if (ControllerWifiHelper.permissionsGranted(getContext())) {
                        checkWifiScanGPSAccess();
                    } else {
                        //request permission
                        ControllerWifiHelper.requestPermissions(this);
                    }
                }).
                        setNegativeButton(context.getString(R.string.controller_setup_wifi_list_dialog_scan_er_btn_neg), (dialog12, which) -> {
                            // User cancelled the dialog
                            BackButtonHelper.backButtonPress(getParentFragmentManager());
                            // Declining goes back one step and then opens the manual SSID and
                            // password screen with the same arguments, as a path that needs no
                            // scan.
                            getiSmhRouterActivity().getiControllerRouter().viewControllerSetupWifiSave(getArguments());
                        })
                .setCancelable(false)
                .create();

        // Together with setCancelable(false), this forces the user to choose one of the two
        // buttons.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void onItemClick(WifiItem item) {
        if (blockClicks) {
            return;
        }
        // Set before branching, so a second tap arriving while a dialog or post is pending is
        // ignored.
        blockClicks = true;
        if (item.hasProtection()) {
            showPasswordDialog(item);
        } else {
            //no password
            postPassword(item.getName(), "");
        }
    }

    public void showPasswordDialog(WifiItem item) {
        Context context = getContext();

        // blockClicks is cleared on this early return so the list stays tappable.
        if (context == null || item == null) {
            blockClicks = false;
            return;
        }

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.dialog_enter_password, null);
        EditText textInputEditText = dialogView.findViewById(R.id.etWifiPassword);

        // The title is formatted with the network name. Save posts whatever is in the password
        // field, even an empty one. The dismiss listener runs after either button or a back press
        // and clears blockClicks.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                .setTitle(context.getString(R.string.controller_setup_wifi_connect_title, item.getName()))
                .setView(dialogView)
                .setPositiveButton(context.getString(R.string.dialog_action_save),
                        (dialog1, which) -> postPassword(item.getName(), textInputEditText.getText().toString()))
                .setNegativeButton(context.getString(R.string.dialog_action_cancel),
                        (dialog12, which) -> {
                        })
                .setOnDismissListener(dialogInterface -> blockClicks = false)
                .create();
        dialog.show();
    }

    public void postPassword(String wifiSSID, String wifiPassword) {
        Log.v(TAG, String.format("Wifi list scan. selected network: SSID - %s", wifiSSID));
        ConnectionService service = getConnectionService();
        if (service == null) {
            blockClicks = false;
            return;
        }

        IWizardRouter iWizardRouter = getIWizardRouter();
        iWizardRouter.showProgress(true);

        // Errors are logged, shown as a toast and turned into false, so subscribe() never gets an
        // error. On the main thread, true triggers backOnWifiChanged navigation; both outcomes
        // hide the progress bar and clear blockClicks.
        postWifiDisposable = ModelControllerWifi
                .postWifi(wifiSSID, wifiPassword, !editMode, service)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(e -> {
                    Log.e(TAG, "Wifi list scan. post WiFi settings error: " + e);
                    Utils.showRequestErrorToast(e);
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(success -> {
                    if (success) {
                        ControllerWifiHelper.backOnWifiChanged(iWizardRouter.getAppCompatActivity(), getParentFragmentManager(), getArguments(), editMode);
                    }
                    iWizardRouter.showProgress(false);
                    blockClicks = false;
                })
                .subscribe();
    }

    public void checkWifiScanAccess() {
        // If scanning is possible, the view model starts scanning. Otherwise the error dialog
        // opens, unless one is already pending.
        if (ControllerWifiHelper.canScanWifiList(getContext())) {
            if (viewModel != null) {
                viewModel.startScanning(getContext(), getConnectionService());
            }
        } else {
            if (!hasRequest) {
                showErrorDialog();
            }
        }
    }

    public void checkWifiScanGPSAccess() {
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            return;
        }

        // With location on, scanning starts. Otherwise the helper's location dialog is shown: its
        // first listener only clears hasRequest, and its second reopens the error dialog.
        if (ControllerWifiHelper.isLocationEnabled(fragmentActivity)) {
            if (viewModel != null) {
                viewModel.startScanning(getContext(), getConnectionService());
            }
        } else {
            hasRequest = true;
            ControllerWifiHelper.showLocationEnableDialog(fragmentActivity,
                    (dialogInterface, i) -> hasRequest = false,
                    (dialogInterface, i) -> showErrorDialog());
        }
    }
}
