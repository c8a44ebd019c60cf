/*
 * Runs the device-search screen: it inflates the search layout, shows found devices in a
 * three-column grid through DiscoverDeviceSearchAdapter, and hands the phase-specific UI to a
 * DiscoverDeviceSearchViewState object that is either the searching or the finished variant. The
 * "KEY_TYPE_DEVICE" argument drives two things: the adapter's device type, and the strategy object
 * installed on an activity-scoped FragmentDiscoverDeviceSearchViewModel. The lifecycle order
 * matters. onCreateView restores the finished flag, picks the state, binds views and builds the
 * adapter. onViewCreated then obtains the view model, configures it, and only after that calls the
 * state's onViewCreated and subscribeListeners. The repeat menu item restarts searching,
 * finishDiscovery stops it, and back stops discovery and clears lists before leaving.
 */
package com.zenrorio.smarthome.device.search.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.device.search.adapter.DiscoverDeviceSearchAdapter;
import com.zenrorio.smarthome.device.search.viewModel.FragmentDiscoverDeviceSearchViewModel;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateAlertButton;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateBulb;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateKeyfob;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateOther;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSensorGas;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSensorLeak;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSensorMove;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSensorOpen;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSensorSmoke;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSensorTemperature;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSiren;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSocket;
import com.zenrorio.smarthome.device.search.viewModel.state.ViewModelStateSwitch;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDiscoverDeviceSearchView extends SmhFragment {
    protected static final String TAG = "FDDSV_log";
    /**
     * The active phase object; each one is built with this fragment and is replaced wholesale,
     * never mutated, when the phase changes.
     */
    private DiscoverDeviceSearchViewState currentState;
    private DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter;
    private Button btnAction;
    private ProgressBar pg;
    private RecyclerView recyclerView;
    private TextView tvPageTitle;
    private TextView tvPageSubtitle;
    private ConstraintLayout coverView;
    private Bundle inputBundle;
    private FragmentDiscoverDeviceSearchViewModel viewModel;
    /**
     * Falls back to the bulb type when no arguments or no "KEY_TYPE_DEVICE" entry are present; the
     * same default is used in setViewModelState.
     */
    private int typeDevice = R.id.discover_device_type_bulb;
    /**
     * True once discovery has been finished; it is saved with the instance state so that a
     * recreated fragment reopens in the finished phase rather than searching again.
     */
    private boolean finished = false;
    private MenuItem iconRepeat;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not invoked and the repeat item never exists.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        inputBundle=getArguments();
        ConstraintLayout layout;

        // Only a saved 1 means finished; a missing key reads as 0, so a first launch, or a save
        // made while still searching, starts a new search.
        if(savedInstanceState!=null){
            finished=savedInstanceState.getInt("finished")==1;
            Log.w(TAG,"finished : " +finished);
        }

        // The state must be chosen before initialiseUI below, because initialiseUI calls
        // currentState.initialiseUI().
        if (finished){
            Log.w(TAG,"Cur state is  : DiscoverDeviceSearchViewStateFinished ");
            currentState=new DiscoverDeviceSearchViewStateFinished(FragmentDiscoverDeviceSearchView.this);
        } else{
            Log.w(TAG,"Cur state is  : DiscoverDeviceSearchViewStateSearching ");
            currentState=new DiscoverDeviceSearchViewStateSearching(FragmentDiscoverDeviceSearchView.this);
        }

        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_discover_device_search);
        btnAction = UIHelper.findButton(layout);
        tvPageSubtitle = layout.findViewById(R.id.tvDiscoverDeviceSearchSubtitle);
        recyclerView=layout.findViewById(R.id.rcLamps);
        pg=layout.findViewById(R.id.pgDiscoverDevice);
        tvPageTitle=layout.findViewById(R.id.tvDiscoverDeviceSearchTitle);
        coverView=layout.findViewById(R.id.clCover);

        Bundle bundle=getArguments();
        // Read again from the arguments so the adapter built in initialiseUI gets the requested
        // type; for example, an argument of 10001 makes the adapter receive 10001.
        if(bundle!=null) typeDevice=bundle.getInt("KEY_TYPE_DEVICE", R.id.discover_device_type_bulb);

        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the same view model instance outlives this fragment's view
        // and is shared with anything else using the activity scope. It stays null until this
        // point, which is why the menu, back and finish handlers check it.
        viewModel = new ViewModelProvider(requireActivity()).get(FragmentDiscoverDeviceSearchViewModel.class);

        // The view model's strategy is set before the state's callbacks run, so anything they
        // trigger on the view model already sees the right device type.
        setViewModelState();
        currentState.onViewCreated();
        currentState.subscribeListeners();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the finished case is written; onCreateView treats the absent key as still
        // searching.
        if (isFinished()) outState.putInt("finished",1);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Restart path: clear the finished flag first so a save that happens right after does not
        // reopen as finished, then install and draw a fresh searching state, then restart
        // discovery on the connection service.
        if(item.getItemId()==R.id.action_search_device_repeat){
            setFinished(false);
            DiscoverDeviceSearchViewState state=setCurrentState(new DiscoverDeviceSearchViewStateSearching(FragmentDiscoverDeviceSearchView.this));
            state.initialiseUI();

            // Before onViewCreated the view model is null, so only the UI is reset and no search
            // is started.
            if(viewModel!=null) getViewModel().startDeviceSearching(getConnectionService());
            return true;
        }
        return false;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.discover_device_menu,menu);
        iconRepeat=menu.findItem(R.id.action_search_device_repeat);
        // Hidden at menu creation; this class never shows it again, but other objects can reach it
        // through getIconRepeat.
        iconRepeat.setVisible(false);
    }

    @Override
    public boolean onBackPressed() {
        // Discovery is stopped and the shared lists are cleared first, because the activity-scoped
        // view model would otherwise keep results for the next visit.
        if(viewModel!=null) {
            viewModel.stopDeviceDiscovery(getConnectionService());
            viewModel.clearDevicesLists();
        }
        // Adapter listeners are detached before the fragment is popped.
        if(discoverDeviceSearchAdapter!=null)  discoverDeviceSearchAdapter.unsubscribeAllUpdateAndOnClickListeners();
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    public void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(),getIToolbar(), R.string.toolbar_add_device_title);
    }

    @Override
    public void initialiseUI(){
        // Called once from onCreateView; each call builds a new adapter for the current typeDevice
        // and then lets the current state draw its part.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),3));
        discoverDeviceSearchAdapter = new DiscoverDeviceSearchAdapter(FragmentDiscoverDeviceSearchView.this,typeDevice);
        recyclerView.setAdapter(discoverDeviceSearchAdapter);
        currentState.initialiseUI();
    }

    private void setViewModelState(){
        // With no arguments the view model's existing strategy is left untouched. Otherwise the
        // requested type selects one strategy: a missing key maps to bulb, 10001 or 10002 map to
        // the switch strategy, and any id not listed maps to ViewModelStateOther.
        if(inputBundle!=null){
            int deviceType=inputBundle.getInt("KEY_TYPE_DEVICE", R.id.discover_device_type_bulb);
            if(deviceType == R.id.discover_device_type_bulb) viewModel.setCurState(new ViewModelStateBulb());
            else if (deviceType == R.id.discover_device_type_socket) viewModel.setCurState(new ViewModelStateSocket());
            else if (deviceType == R.id.discover_device_type_siren) viewModel.setCurState(new ViewModelStateSiren());
            else if (deviceType == R.id.discover_device_type_alert_button) viewModel.setCurState(new ViewModelStateAlertButton());
            else if (deviceType == R.id.discover_device_type_keyfob) viewModel.setCurState(new ViewModelStateKeyfob());
            else if (deviceType == R.id.discover_device_type_sensor_moving) viewModel.setCurState(new ViewModelStateSensorMove());
            else if (deviceType == R.id.discover_device_type_sensor_open) viewModel.setCurState(new ViewModelStateSensorOpen());
            else if (deviceType == R.id.discover_device_type_sensor_temp) viewModel.setCurState(new ViewModelStateSensorTemperature());
            else if (deviceType == R.id.discover_device_type_sensor_leak) viewModel.setCurState(new ViewModelStateSensorLeak());
            else if (deviceType == R.id.discover_device_type_sensor_smoke) viewModel.setCurState(new ViewModelStateSensorSmoke());
            else if (deviceType == R.id.discover_device_type_sensor_gas) viewModel.setCurState(new ViewModelStateSensorGas());
            // 10001 = switch search, 10002 = switch reset
            else if ((deviceType==10001)||(deviceType==10002)) viewModel.setCurState(new ViewModelStateSwitch());
            else viewModel.setCurState(new ViewModelStateOther());
        }
    }

    /**
     * Returns the state it stored, so callers can chain initialiseUI on the new state, as
     * onOptionsItemSelected and finishDiscovery do.
     */
    public DiscoverDeviceSearchViewState setCurrentState(DiscoverDeviceSearchViewState curState){
        currentState = curState;
        return curState;
    }
    public DiscoverDeviceSearchViewState getCurrentState(){
        return currentState;
    }

    /**
     * Stops discovery (when the view model exists), marks the fragment finished so the phase
     * survives recreation, then installs and draws the finished state; this order mirrors the
     * repeat handler in reverse.
     */
    public void finishDiscovery(){
        if(viewModel!=null) viewModel.stopDeviceDiscovery(getConnectionService());
        setFinished(true);
        DiscoverDeviceSearchViewState state=setCurrentState(new DiscoverDeviceSearchViewStateFinished(FragmentDiscoverDeviceSearchView.this));
        state.initialiseUI();
    }

    /**
     * These plain setters and the getters below give objects holding this fragment, such as the
     * state objects constructed with it, direct read and write access to its views, adapter, view
     * model and flags.
     */
    public void setBtnAction(Button btnAction) {
        this.btnAction = btnAction;
    }
    public void setTvPageSubtitle(TextView tvPageSubtitle) {
        this.tvPageSubtitle = tvPageSubtitle;
    }
    public void setRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }
    public void setPg(ProgressBar pg) {
        this.pg = pg;
    }
    public void setTvPageTitle(TextView tvPageTitle) {
        this.tvPageTitle = tvPageTitle;
    }
    public void setCoverView(ConstraintLayout coverView) {
        this.coverView = coverView;
    }
    public void setInputBundle(Bundle inputBundle) {
        this.inputBundle = inputBundle;
    }
    public void setViewModel(FragmentDiscoverDeviceSearchViewModel viewModel) {
        this.viewModel = viewModel;
    }
    public void setTypeDevice(int typeDevice) {
        this.typeDevice = typeDevice;
    }
    public void setDiscoverDeviceSearchAdapter(DiscoverDeviceSearchAdapter discoverDeviceSearchAdapter) {
        this.discoverDeviceSearchAdapter = discoverDeviceSearchAdapter;
    }
    public void setFinished(boolean finished) {
        this.finished = finished;
    }
    public void setIconRepeat(MenuItem iconRepeat) {
        this.iconRepeat = iconRepeat;
    }

    public Button getBtnAction() {
        return btnAction;
    }
    public TextView getTvPageSubtitle() {
        return tvPageSubtitle;
    }
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }
    public ProgressBar getPg() {
        return pg;
    }
    public TextView getTvPageTitle() {
        return tvPageTitle;
    }
    public ConstraintLayout getCoverView() {
        return coverView;
    }
    public Bundle getInputBundle() {
        return inputBundle;
    }
    public FragmentDiscoverDeviceSearchViewModel getViewModel() {
        return viewModel;
    }
    public int getTypeDevice() {
        return typeDevice;
    }
    public DiscoverDeviceSearchAdapter getDiscoverDeviceSearchAdapter() {
        return discoverDeviceSearchAdapter;
    }
    public boolean isFinished() {
        return finished;
    }
    public MenuItem getIconRepeat() {
        return iconRepeat;
    }
}
