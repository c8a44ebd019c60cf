/*
 * Shows the hub screen for editing one script: four tappable rows (info, condition, action,
 * schedule) and a delete button, each of which hands its click to ScriptEditCommonModel. The model
 * is built in onCreate with this fragment as its view. It reads its arguments before the toolbar
 * and rows are set up in onCreateView, and it starts loading once the view exists. It then drives
 * the screen back through the IScriptEditCommonView callbacks, which hide rows, show error
 * subtitles and ask for the menu to be rebuilt. The confirm menu item follows model.enableDone()
 * and calls model.save().
 */
package com.zenrorio.smarthome.scripts.view;

import android.app.Activity;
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

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.device.control.peripheralControl.replacer.FrReplacerPeripheralControl;
import com.zenrorio.smarthome.scripts.model.ScriptEditCommonModel;
import com.zenrorio.smarthome.utils.onboarding.FragmentWithOnboarding;
import com.zenrorio.smarthome.utils.onboarding.manager.OnBoardingViewManager;
import com.zenrorio.smarthome.views.TwoLineWithChevron;

public class FrScriptEditCommon extends FragmentWithOnboarding implements IScriptEditCommonView
{
    private String TAG = "Test";

    /**
     * Created in onCreate, so it already exists when onCreateView and every click listener use it.
     */
    private ScriptEditCommonModel model;

    private TwoLineWithChevron infoContainer;
    private TwoLineWithChevron conditionContainer;
    private TwoLineWithChevron actionContainer;
    private TwoLineWithChevron scheduleContainer;

    private View deleteContainer;
    private TextView tvDeleteBtn;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Passing this lets the model call the show and error callbacks at the bottom of this
        // class.
        model = new ScriptEditCommonModel(this);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fr_script_edit_common, container, false);

        infoContainer = (TwoLineWithChevron) v.findViewById(R.id.inInfoContainer);
        conditionContainer = (TwoLineWithChevron) v.findViewById(R.id.inConditionContainer);
        actionContainer = (TwoLineWithChevron) v.findViewById(R.id.inActionContainer);
        scheduleContainer = (TwoLineWithChevron) v.findViewById(R.id.inScheduleContainer);

        deleteContainer = v.findViewById(R.id.inDelete);
        tvDeleteBtn = (TextView) v.findViewById(R.id.tvDeleteBtn);

        // Runs before toolbar and UI setup, because both query the model (script name, initState,
        // isNew).
        model.readArguments();

        initialiseToolbar();
        initialiseUI();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // Loading starts only after every container field has been assigned, so the callbacks it
        // triggers can touch the views.
        model.loadData();
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clearing first drops items added by the activity or by other fragments, so only the
        // confirm item is shown.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
        setMenu(menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Called again each time the menu is invalidated, for example through
        // invalidateOptionsMenu below, so the done item's enabled state tracks the model.
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), model.enableDone());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        // Any other item id is ignored, and false is still returned so normal menu handling goes
        // on.
        if (id == R.id.action_create_done) model.save();

        return false;
    }

    @Override
    public boolean onBackPressed()
    {
        // With no router, back navigates nowhere.
        ISmhRouterActivity router = getiSmhRouterActivity();
        if (router != null)
        {
            // Scripts opened from device control return to peripheral control; all others return
            // to the dashboard with an empty bundle.
            if(model.isFromDeviceControl())
            {
                FrReplacerPeripheralControl.replaceToPeripheralControl(router.getiDeviceControlRouter(), getAppCompatActivity(), null);
            }
            else
            {
                router.getiSmhCoreRouter().viewDashBoard(new Bundle());
            }
        }

        return false;
    }

    @Override
    protected void initialiseToolbar()
    {
        ToolBarHelper.setToolBar(getIToolbar(), model.getScriptNameOrigin());
    }

    @Override
    protected void initialiseUI()
    {

        // Model state is initialised before the listeners and titles are attached.
        model.initState();

        infoContainer.setOnClickListener(v -> model.viewInfoEdit());
        infoContainer.setTitleText(R.string.script_edit_common_title_info);

        conditionContainer.setOnClickListener(v -> model.viewConditionEdit());
        conditionContainer.setTitleText(R.string.script_edit_common_title_condition);

        actionContainer.setOnClickListener(v -> model.viewActionEdit());
        actionContainer.setTitleText(R.string.script_edit_common_title_action);

        scheduleContainer.setOnClickListener(v -> model.viewScheduleEdit());
        scheduleContainer.setTitleText(R.string.script_edit_common_title_schedule);

        tvDeleteBtn.setOnClickListener(v -> model.showDeleteDialog());
        tvDeleteBtn.setText(R.string.script_edit_common_btn_delete);

        // The save-scenario onboarding highlight appears only for a new script.
        if (model.isNew()) new OnBoardingViewManager(getActivity(), this).showHiglightSaveScenario();
    }

    @Override
    public void invalidateOptionsMenu()
    {
        Activity activity = getActivity();
        // getActivity() is null while the fragment is detached, and then the request is dropped.
        if(activity!=null) activity.invalidateOptionsMenu();
    }

    @Override
    public void showConditionSensorControl(boolean show)
    {
        conditionContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showScheduleControl(boolean show)
    {
        scheduleContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showDeleteControl(boolean show)
    {
        deleteContainer.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showCSensorError(boolean show)
    {
        // Passing null clears the error subtitle.
        conditionContainer.setSubTitleError(show ? getString(R.string.script_template_device_no_sensor_message) : null);
    }

    @Override
    public void showActionError(boolean deviceError, boolean repError)
    {
        // Builds a combined message: both flags true gives "device message, rep message"; only
        // repError gives just the rep message; both false passes null and clears the subtitle.
        String error = deviceError ? getString(R.string.script_template_device_no_act_dev_message): "";
        String separator = (deviceError && repError) ? ", " : "";
        String error1 = repError ? getString(R.string.script_template_device_no_act_rep_message) : "";

        actionContainer.setSubTitleError((deviceError || repError) ? error + separator + error1 : null );
    }
}
