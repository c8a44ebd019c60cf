/*
 * Fragment screen that shows the chosen region and timezone as two tappable rows and hands all
 * loading and selection to a ControllerSetupTimezoneModel, which it builds in onCreate with itself
 * as the view. The view lifecycle drives the model: onViewCreated starts loadData and
 * onDestroyView calls stopLoading. The model sends text back through setRegion and setTimezone.
 * Tapping a row calls selectRegion or selectTimezone. The options menu is emptied, and back pops
 * the fragment back stack.
 */
package com.zenrorio.smarthome.controller.timezone.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.controller.timezone.ControllerSetupTimezoneModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentControllerSetupTimezone extends SmhFragment implements IControllerSetupTimezoneView {
    private String TAG = "Test";
    /**
     * Created once per fragment instance in onCreate, so it outlives view recreation; every view
     * callback below relies on onCreate having run first.
     */
    private ControllerSetupTimezoneModel controllerSetupTimezoneModel;
    /**
     * Bound in onCreateView and rebound on each view recreation; null before that, which is why
     * initialiseUI and the setters check for null.
     */
    private View regionContainer, zoneContainer;
    private TextView tvRegion, tvZone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        controllerSetupTimezoneModel = new ControllerSetupTimezoneModel(this);
        // Opting in is what makes onCreateOptionsMenu run, where the menu is cleared so this
        // screen shows no items.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_controller_setup_timezone, null);

        regionContainer = view.findViewById(R.id.vAuthControllerSetupTzRegionContainer);
        tvRegion = view.findViewById(R.id.vAuthControllerSetupTzRegionValue);

        zoneContainer = view.findViewById(R.id.vAuthControllerSetupTzZoneContainer);
        tvZone = view.findViewById(R.id.vAuthControllerSetupTzZoneValue);

        // Runs after the findViewById calls because initialiseUI attaches listeners to the
        // container fields bound just above.
        initialiseToolbar();
        initialiseUI();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Started here rather than in onCreate so the text views already exist when the model
        // reports values through setRegion and setTimezone.
        controllerSetupTimezoneModel.loadData();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled without doing anything.
        return true;
    }

    @Override
    public void onDestroyView() {
        // Pairs with loadData in onViewCreated, so each view creation starts loading and each view
        // destruction stops it before the base teardown.
        controllerSetupTimezoneModel.stopLoading();
        super.onDestroyView();
    }

    @Override
    public boolean onBackPressed() {
        // getFragmentManager can return null when the fragment is not attached; then nothing is
        // popped, and false is returned either way.
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null) {
            fragmentManager.popBackStack();
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        IToolbar iToolbar = getIToolbar();
        // Without a toolbar host the title and button setup is skipped entirely.
        if (iToolbar == null) return;

        iToolbar.setToolBarTitleText(getString(R.string.controller_setup_timezone_tz_title));
        iToolbar.viewVisibleBackButton(true);
        iToolbar.showToolBarTitle(true);
        iToolbar.toolBarSpinnerVisible(false);
    }

    @Override
    protected void initialiseUI() {
        if (regionContainer != null) {
            regionContainer.setOnClickListener(view -> {
                controllerSetupTimezoneModel.selectRegion();
            });
        }

        if (zoneContainer != null) {
            zoneContainer.setOnClickListener(view -> {
                controllerSetupTimezoneModel.selectTimezone();
            });
        }
    }

    @Override
    public void setRegion(String region) {
        // Ignores the value if the view has not been created or the id was not found in the
        // layout.
        if (tvRegion != null) {
            tvRegion.setText(region);
        }
    }

    @Override
    public void setTimezone(String timezone) {
        if (tvZone != null) {
            tvZone.setText(timezone);
        }
    }
}
