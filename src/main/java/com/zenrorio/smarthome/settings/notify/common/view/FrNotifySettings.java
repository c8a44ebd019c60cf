/*
 * Screen with two rows, one for push and one for SMS notifications. onCreate builds the model
 * before onCreateView, because initialiseUI calls model.readArguments. onCreateView finds both
 * rows before initialiseToolbar and initialiseUI attach titles and listeners to them.
 * onViewCreated starts the load, whose result comes back through showPushError and marks the push
 * row. onDestroyView stops the load before the view is torn down. The push row opens push settings
 * through the router, the SMS row only shows a toast, and back routes to the dashboard.
 */
package com.zenrorio.smarthome.settings.notify.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.settings.notify.common.model.NotifySettingsModel;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;
import com.zenrorio.smarthome.views.TwoLineWithChevron;

public class FrNotifySettings extends SmhFragment implements INotifySettingsView {
    private NotifySettingsModel model;
    private TwoLineWithChevron pushContainer;
    private TwoLineWithChevron smsContainer;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new NotifySettingsModel(this);
        // The options menu is enabled only so that onCreateOptionsMenu can clear it, which removes
        // menu items left by the activity or earlier screens.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fr_notify_settings, container, false);
        pushContainer = view.findViewById(R.id.inPushContainer);
        smsContainer = view.findViewById(R.id.inSmsContainer);

        initialiseToolbar();
        initialiseUI();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only once the view exists, because its result updates pushContainer.
        model.loadData();
    }

    @Override
    public void onDestroyView() {
        // Stopping the load before super means a pending result cannot call showPushError on a
        // destroyed view.
        model.stopLoading();
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity smhRouterActivity = getiSmhRouterActivity();
        if (smhRouterActivity != null) {
            // Back always leads to the dashboard with an empty bundle; if there is no router
            // activity, nothing is opened.
            smhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getIToolbar(), getString(R.string.profile_nav_notify));
    }

    @Override
    protected void initialiseUI() {
        model.readArguments();
        pushContainer.setOnClickListener(v -> {
            getiSmhRouterActivity().getiSettingsNotifyRouter().viewSettingsPush();
        });
        pushContainer.setTitleText(R.string.settings_main_list_item_push);
        smsContainer.setOnClickListener(v -> Utils.showDevelopingMessageToast());
        smsContainer.setTitleText(R.string.settings_main_list_item_sms);
    }

    @Override
    public void showPushError(boolean show) {
        // true shows the disabled text as an error subtitle; false passes null, which clears it.
        pushContainer.setSubTitleError(show ? getString(R.string.profile_menu_notify_disabled) : null);
    }
}
