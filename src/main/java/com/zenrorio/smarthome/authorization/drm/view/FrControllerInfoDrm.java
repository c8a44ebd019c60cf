/*
 * Shows and edits a controller's name, IP, serial number and software version, plus a control
 * block and a delete button, all driven by a ControllerInfoModelDrm created with this fragment as
 * its view. onCreate builds the model. onCreateView binds the views, configures the toolbar and
 * runs initialiseUI, which reads the arguments, initialises the model and wires the edit-name and
 * delete clicks to it. Data loading starts in onViewCreated and is stopped in onDestroyView. The
 * model toggles each block and fills its text through the IControllerInfoViewDrm methods, and each
 * of those methods does nothing while its view is unbound.
 */
package com.zenrorio.smarthome.authorization.drm.view;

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
import com.zenrorio.smarthome.authorization.drm.model.ControllerInfoModelDrm;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.jalbenia.authorization.drm.view.SmhAuthDrmFragment;

public class FrControllerInfoDrm extends SmhAuthDrmFragment implements IControllerInfoViewDrm {

    private ControllerInfoModelDrm controllerInfoEditModel;
    private View dataContainer;

    private TextView tvControllerName;
    private View nameEditButton;

    private View ipContainer;
    private TextView tvIpValue;

    private View swContainer;
    private TextView tvSerialValue;
    private TextView tvSoftwareVersion;

    private View controlContainer;

    private View deleteButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model must exist before onCreateView, because initialiseUI there calls readArguments
        // and initialiseUI on it.
        controllerInfoEditModel = new ControllerInfoModelDrm(this);
        // This makes onCreateOptionsMenu run; that method clears the menu, so the screen shows no
        // items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so layout parameters on the root element of the layout are ignored.
        View v = inflater.inflate(R.layout.fr_controller_info_drm, null);

        dataContainer = v.findViewById(R.id.vAuthControllerInfoEditContainer);

        tvControllerName = v.findViewById(R.id.tvAuthControllerInfoEditNameValue);
        nameEditButton = v.findViewById(R.id.vAuthControllerInfoEditNameEdit);

        tvIpValue = v.findViewById(R.id.tvAuthControllerInfoEditIPValue);
        ipContainer = v.findViewById(R.id.vAuthControllerInfoEditIP);

        tvSerialValue = v.findViewById(R.id.tvAuthControllerInfoEditSerialValue);
        tvSoftwareVersion = v.findViewById(R.id.tvAuthControllerInfoEditSerialSw);
        swContainer = v.findViewById(R.id.vAuthControllerInfoEditSw);

        controlContainer = v.findViewById(R.id.vAuthControllerInfoControl);

        deleteButton = v.findViewById(R.id.tvAuthControllerInfoEditButtonDelete);

        initialiseToolbar();
        // This runs after every view is bound, because it sets click listeners on nameEditButton
        // and deleteButton without null checks, so the layout must contain both ids.
        initialiseUI();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is started only after the view hierarchy exists, so data delivered through the
        // setters lands on bound views.
        controllerInfoEditModel.loadData();
    }

    @Override
    public void onDestroyView() {
        // Loading is stopped before the base class destroys the view.
        controllerInfoEditModel.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        // Back handling is delegated to BackButtonHelper with the parent fragment manager; false
        // is returned regardless of what it does.
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        final IToolbar iToolbar = getIToolbar();
        // Without a toolbar, the back arrow, title and visibility settings are all skipped.
        if (iToolbar == null) {
            return;
        }
        iToolbar.showBackArrow();
        iToolbar.setToolBarTitleText(getString(R.string.controller_info_toolbar_title_edit));
        iToolbar.toolBarSpinnerVisible(false);
        iToolbar.showToolBarTitle(true);
        iToolbar.visibleToolBar();
    }

    @Override
    protected void initialiseUI() {
        // Arguments are read first, and both calls happen inside onCreateView, ahead of loadData
        // in onViewCreated.
        controllerInfoEditModel.readArguments();
        controllerInfoEditModel.initialiseUI();

        nameEditButton.setOnClickListener(view -> controllerInfoEditModel.showEditNameDialog());
        deleteButton.setOnClickListener(view -> controllerInfoEditModel.delete());
    }

    // //////////////////////////////////////////////////////////////////////////////////
    // //////////////////////// UI
    // //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showData(boolean flag) {
        // Each setter checks its field because the model may call it before onCreateView has bound
        // the view.
        if (dataContainer != null) {
            dataContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showIpBlock(boolean flag) {
        if (ipContainer != null) {
            ipContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSwBlock(boolean flag) {
        if (swContainer != null) {
            swContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showControlBlock(boolean flag) {
        if (controlContainer != null) {
            controlContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDeleteButton(boolean flag) {
        // Delete is hidden with GONE rather than disabled, so whether it shows is entirely up to
        // the model.
        if (deleteButton != null) {
            deleteButton.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setControllerName(String name) {
        if (tvControllerName != null) {
            tvControllerName.setText(name);
        }
    }


    /**
     * The text is set as given; any formatting of the address comes from the caller.
     */
    @Override
    public void setControllerIP(String ip) {
        if (tvIpValue != null) {
            tvIpValue.setText(ip);
        }
    }

    @Override
    public void setControllerSerial(String serialNumber) {
        if (tvSerialValue != null) {
            tvSerialValue.setText(serialNumber);
        }
    }

    @Override
    public void setSoftwareVersion(String version) {
        if (tvSoftwareVersion != null) {
            tvSoftwareVersion.setText(version);
        }
    }

}
