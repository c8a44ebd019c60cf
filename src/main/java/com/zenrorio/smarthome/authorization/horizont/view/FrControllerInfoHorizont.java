/*
 * Shows a controller's details (name, IP, serial, software version) and offers edit-name, update
 * and delete actions, all handled by ControllerInfoModelHorizont. The model is created in onCreate
 * with this fragment as its view. Views are bound and the toolbar and click wiring done in
 * onCreateView, loadData runs in onViewCreated, and stopLoading runs in onDestroyView. The model
 * pushes results back through the interface setters, each of which ignores the call if its view
 * has not been bound. Back always pops the parent back stack.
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
import com.zenrorio.smarthome.authorization.horizont.model.ControllerInfoModelHorizont;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrControllerInfoHorizont extends SmhFragment implements IControllerInfoViewHorizont {

    private TextView tvControllerName;
    private TextView tvIpValue;
    private TextView tvSerialValue;
    private TextView tvSoftwareVersion;
    private View dataContainer;
    private View nameEditButton;
    private View swContainer;
    private View controlContainer;
    private View updateButton;
    private View deleteButton;
    /**
     * Created in onCreate with this fragment as its view, and used from onCreateView onward.
     */
    private ControllerInfoModelHorizont controllerInfoEditModel;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerInfoEditModel = new ControllerInfoModelHorizont(this);
        // Enables onCreateOptionsMenu, which only clears the menu so this screen shows no option
        // items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_controller_info_horizont, null);
        dataContainer = root.findViewById(R.id.vAuthControllerInfoEditContainer);
        tvControllerName = (TextView) root.findViewById(R.id.tvAuthControllerInfoEditNameValue);
        nameEditButton = root.findViewById(R.id.vAuthControllerInfoEditNameEdit);
        tvIpValue = (TextView) root.findViewById(R.id.tvAuthControllerInfoEditIPValue);
        tvSerialValue = (TextView) root.findViewById(R.id.tvAuthControllerInfoEditSerialValue);
        tvSoftwareVersion = (TextView) root.findViewById(R.id.tvAuthControllerInfoEditSerialSw);
        swContainer = root.findViewById(R.id.vAuthControllerInfoEditSw);
        controlContainer = root.findViewById(R.id.vAuthControllerInfoControl);
        updateButton = root.findViewById(R.id.tvAuthControllerInfoEditButtonUpdate);
        deleteButton = root.findViewById(R.id.tvAuthControllerInfoEditButtonDelete);
        initialiseToolbar();
        // Must follow the findViewById calls, since initialiseUI sets listeners on nameEditButton,
        // updateButton and deleteButton.
        initialiseUI();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading is deferred until the view exists, so the model's setter calls land on bound
        // views.
        controllerInfoEditModel.loadData();
    }

    @Override
    public void onDestroyView() {
        // Stopping before super.onDestroyView keeps late results from reaching views that are
        // going away.
        controllerInfoEditModel.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        getParentFragmentManager().popBackStack();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar toolbar = getIToolbar();
        // When no toolbar is available, it is left untouched and the screen still works.
        if (toolbar == null) {
            return;
        }
        toolbar.showBackArrow();
        toolbar.setToolBarTitleText(getString(R.string.controller_info_toolbar_title_edit));
        toolbar.toolBarSpinnerVisible(false);
        toolbar.showToolBarTitle(true);
        // The toolbar is made visible only after the back arrow, title and spinner state are set.
        toolbar.visibleToolBar();
    }

    @Override
    protected void initialiseUI() {
        // The model reads the fragment arguments before its own UI setup. Both run inside
        // onCreateView after the views are bound, so any setter they call reaches a bound view.
        controllerInfoEditModel.readArguments();
        controllerInfoEditModel.initialiseUI();
        nameEditButton.setOnClickListener(v -> controllerInfoEditModel.showEditNameDialog());
        updateButton.setOnClickListener(v -> controllerInfoEditModel.showUpdateDialog());
        // Delete is handed straight to the model, while name editing and update go through the
        // model's dialog methods.
        deleteButton.setOnClickListener(v -> controllerInfoEditModel.delete());
    }

    @Override
    public void showData(final boolean isVisible) {
        if (dataContainer != null) {
            dataContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showSwBlock(final boolean isVisible) {
        if (swContainer != null) {
            // GONE hides the software block and gives its space to the rows below. The update and
            // delete setters work the same way.
            swContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showControlBlock(final boolean isVisible) {
        if (controlContainer != null) {
            controlContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showUpdateButton(final boolean isVisible) {
        if (updateButton != null) {
            updateButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showDeleteButton(final boolean isVisible) {
        if (deleteButton != null) {
            deleteButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setControllerName(final String name) {
        if (tvControllerName != null) {
            tvControllerName.setText(name);
        }
    }

    @Override
    public void setControllerIP(final String ip) {
        if (tvIpValue != null) {
            tvIpValue.setText(ip);
        }
    }

    @Override
    public void setControllerSerial(final String value) {
        if (tvSerialValue != null) {
            tvSerialValue.setText(value);
        }
    }

    @Override
    public void setSoftwareVersion(final String value) {
        if (tvSoftwareVersion != null) {
            tvSoftwareVersion.setText(value);
        }
    }
}
