/*
 * Hosts the peripheral control screen: a tab bar over a ViewPager2 whose pages come from the
 * current state of the activity-scoped ViewModelControlPeripheral. The toolbar shows the view
 * model's name. A confirm menu item, enabled by checkScriptName, saves through the connection
 * service with retries. A successful save, like leaving with back, clears the view model and opens
 * the dashboard.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.PerControlViewModelState;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrPeripheralControl extends SmhFragment  {

    private TabLayout tabLayout;
    private ViewPager2 viewPager;
    private ViewModelControlPeripheral viewModel;
    private PerControlViewModelState vmCurState;
    private ConstraintLayout layout;

    public FrPeripheralControl() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        layout = (ConstraintLayout) UIHelper.inflateLayout(inflater, container, R.layout.fragment_peripheral_main_holder);
        // Scoped to the activity, so the pager adapter and the icon picker work on the same
        // instance as this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);
        if (viewModel.getCurState() == null) {
            // Without a state, the child back stack is popped at once. vmCurState then stays null
            // and initialiseUI builds no pages.
            getChildFragmentManager().popBackStackImmediate();
        }
        vmCurState = viewModel.getCurState();
        viewPager = layout.findViewById(R.id.viewPagerTest);
        tabLayout = layout.findViewById(R.id.tabLayoutTest);

        initialiseToolbar();
        initialiseUI();

        return layout;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem doneItem = menu.findItem(R.id.action_create_done);
        // Evaluated each time the menu is prepared, so the done item's enabled state follows
        // checkScriptName.
        UIHelper.changeMenuItemEnableState(doneItem, viewModel.checkScriptName());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == R.id.action_create_done) {
            Utils.hideKeyboard(layout, getContext());
            getIWizardRouter().showProgress(true);
            // Progress stays visible on success because the screen is left. It is hidden again
            // when save reports false or fails after retries.
            viewModel.save(getConnectionService())
                    .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                    .subscribe(isSuccess -> {
                        if(isSuccess){
                            onBackPressed();
                        } else {
                            getIWizardRouter().showProgress(false);
                        }
                    }, throwable -> getIWizardRouter().showProgress(false));
        }
        // Returns false for every item, including done, so the event is never reported as
        // consumed.
        return false;
    }

    @Override
    public boolean onBackPressed() {
        // The shared view model is cleared before navigating. If the router activity is null, the
        // state is still cleared but no navigation happens.
        viewModel.cleanAll();
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getIToolbar(), viewModel.getName());
    }

    @Override
    protected void initialiseUI() {
        if(vmCurState == null) return;
        String[] pageResNames = new String[3];
        for (int i = 0; i < vmCurState.getFragmentCount(); i++) {
            // Titles are resolved from the state's string resource ids, one per page, indexed the
            // same way as the pager positions.
            pageResNames[i] = Application.getContext().getString(vmCurState.getNamesId()[i]);
        }
        viewPager.setAdapter(createCardAdapter(viewModel));

        // Disable swipe navigation between tabs
        viewPager.setUserInputEnabled(false);

        // The mediator labels tab n with pageResNames[n]. With swiping disabled, tapping a tab is
        // the only way to change the page.
        new TabLayoutMediator(tabLayout, viewPager, (tab1, position) -> tab1.setText(pageResNames[position])).attach();
    }
    private ViewPagerAdapter createCardAdapter(ViewModelControlPeripheral shareVM) {
        return new ViewPagerAdapter(requireActivity(), shareVM);
    }

}
