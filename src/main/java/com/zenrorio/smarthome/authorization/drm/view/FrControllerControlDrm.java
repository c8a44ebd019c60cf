/*
 * Shows a controller's name, domain and remote sections and hands user actions and lifecycle
 * events to a ControllerControlModelDrm that it creates with itself as the view. onCreate builds
 * the model. onCreateView binds the views, sets the toolbar and runs model.initialiseUI.
 * onViewCreated starts model.loadData, and onDestroyView stops it. The model drives the screen
 * through the IControllerControlViewDrm setters, and each setter skips its work while its view is
 * still unbound.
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
import com.zenrorio.smarthome.authorization.drm.model.ControllerControlModelDrm;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.jalbenia.authorization.drm.view.SmhAuthDrmFragment;

public class FrControllerControlDrm extends SmhAuthDrmFragment implements IControllerControlViewDrm {

    private ControllerControlModelDrm model;
    private View dataContainer;

    private View aboutContainer;
    private TextView tvControllerName;

    private View domainContainer;
    private TextView tvDomainName;

    private View remoteContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model is created here, before onCreateView, because initialiseUI there calls into it
        // and onBackPressed reads its wizard mode.
        model = new ControllerControlModelDrm(this);
        // This is needed for onCreateOptionsMenu to run at all, and that method only clears the
        // menu, so this screen shows no menu items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No parent is passed, so any layout parameters on the XML root element are not applied.
        View v = inflater.inflate(R.layout.fr_controller_control_drm, null);

        dataContainer = v.findViewById(R.id.vAuthControllerInfoContainer);

        aboutContainer = v.findViewById(R.id.vAuthControllerInfoAbout);
        tvControllerName = v.findViewById(R.id.vAuthControllerInfoAboutName);

        domainContainer = v.findViewById(R.id.vAuthControllerInfoDomain);
        tvDomainName = v.findViewById(R.id.vAuthControllerInfoDomainName);

        remoteContainer = v.findViewById(R.id.vAuthControllerInfoRemoteContainer);

        // This must come after the findViewById calls, because initialiseUI attaches a click
        // listener to aboutContainer and the model may call setters during its own initialiseUI.
        initialiseToolbar();
        initialiseUI();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, so setters called as data arrives find bound
        // views.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        // The model is told to stop before the base class tears down the view.
        model.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();

    }

    @Override
    public boolean onBackPressed() {
        // Outside wizard mode, or if no model exists yet, back returns to the previous back-stack
        // entry; in wizard mode it opens the dashboard with an empty Bundle. False is returned in
        // both cases.
        if (model == null || !model.isWizardMode()) {
            getParentFragmentManager().popBackStack();
        } else {
            getiSmhRouterActivity().getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.controller_info_toolbar_title);
    }

    @Override
    protected void initialiseUI() {
        model.initialiseUI();

        aboutContainer.setOnClickListener(view -> model.showAboutController());
    }

    // //////////////////////////////////////////////////////////////////////////////////
    // //////////////////////// UI
    // //////////////////////////////////////////////////////////////////////////////////

    @Override
    public void showData(boolean flag) {
        // These fields are null only before onCreateView binds them, because onDestroyView does
        // not clear them; the guard makes early model calls no-ops.
        if (dataContainer != null) {
            dataContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setControllerName(String name) {
        if (tvControllerName != null) {
            tvControllerName.setText(name);
        }
    }

    @Override
    public void showDomainContainer(boolean flag) {
        if (domainContainer != null) {
            domainContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void enableDomain(boolean flag) {
        // This changes only the enabled state, not the visibility, so it works independently of
        // showDomainContainer.
        if (domainContainer != null) {
            domainContainer.setEnabled(flag);
        }
    }

    @Override
    public void setDomainName(String name) {
        if (tvDomainName != null) {
            tvDomainName.setText(name);
        }
    }

    @Override
    public void showRemoteContainer(boolean flag) {
        if (remoteContainer != null) {
            remoteContainer.setVisibility(flag ? View.VISIBLE : View.GONE);
        }
    }

}
