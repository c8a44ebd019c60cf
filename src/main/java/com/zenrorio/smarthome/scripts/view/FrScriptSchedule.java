/*
 * Edits a script's schedule. The screen has a condition row that shows the schedule text and two
 * action lists, start and end, each with a header, a subheader, an add button and a RecyclerView.
 * ScriptScheduleModel is built in onCreate. Whether it reports a new script decides the options
 * menu, the toolbar title, the subheader text and where back navigates. In onCreateView both
 * adapters are created before the model reads its arguments and initialises the scheduler UI. Data
 * loads in onViewCreated and loading stops in onDestroyView. The model pushes texts and lists
 * through the IScriptScheduleView setters, and the done item, enabled per model.checkNext(), calls
 * model.save().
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.scripts.adapter.ScriptActionAdapter;
import com.zenrorio.smarthome.scripts.dto.IAction;
import com.zenrorio.smarthome.scripts.model.ScriptScheduleModel;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrScriptSchedule extends SmhFragment implements IScriptScheduleView
{
    private final String TAG = "Test";

    /**
     * Included condition layout whose subheader shows the schedule value from setScheduleValue.
     */
    private View conditionContainer;
    private TextView tvConditionSubheader;

    private TextView tvStateHeaderStart;
    private TextView tvStateSubheaderStart;
    /**
     * The start and end adapters each wrap the same model; which list each one shows is set only
     * through setAdapterActionListStart and setAdapterActionListEnd.
     */
    private ScriptActionAdapter rvActionListAdapterStart;
    private View btnAddActionStart;
    private RecyclerView rvActionListStart;


    private TextView tvStateHeaderEnd;
    private TextView tvStateSubheaderEnd;
    private ScriptActionAdapter rvActionListAdapterEnd;
    private View btnAddActionEnd;
    private RecyclerView rvActionListEnd;

    private ScriptScheduleModel model;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        model = new ScriptScheduleModel(this);

        // The confirm menu is requested only if the model reports a new script at this point,
        // which is before readArguments runs in initialiseUI.
        setHasOptionsMenu(model.isNewScript());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View v = inflater.inflate(R.layout.fr_script_schedule, container, false);

        conditionContainer = v.findViewById(R.id.inScrtScheduleCond);
        // Searched inside the included container because the start and end layouts reuse the same
        // inner ids; a top-level lookup would return the first match for both.
        tvConditionSubheader = conditionContainer.findViewById(R.id.tvScriptConditionSubHeader);


        View actionLayoutStart = v.findViewById(R.id.inScrtActionListStart);
        // Each action block includes the same state layout, so every lookup is scoped to its own
        // block to get separate header and subheader views.
        View sateLayoutStart = actionLayoutStart.findViewById(R.id.inScrtActionListState);
        tvStateHeaderStart = sateLayoutStart.findViewById(R.id.tvScriptConditionHeader);
        tvStateSubheaderStart = sateLayoutStart.findViewById(R.id.tvScriptConditionSubHeader);
        btnAddActionStart = actionLayoutStart.findViewById(R.id.inScrtActionListAddBtn);
        rvActionListStart = actionLayoutStart.findViewById(R.id.rvScrtActionList);

        View actionLayoutEnd = v.findViewById(R.id.inScrtActionListEnd);
        View sateLayoutEnd = actionLayoutEnd.findViewById(R.id.inScrtActionListState);
        tvStateHeaderEnd = sateLayoutEnd.findViewById(R.id.tvScriptConditionHeader);
        tvStateSubheaderEnd = sateLayoutEnd.findViewById(R.id.tvScriptConditionSubHeader);
        btnAddActionEnd = actionLayoutEnd.findViewById(R.id.inScrtActionListAddBtn);
        rvActionListEnd = actionLayoutEnd.findViewById(R.id.rvScrtActionList);


        initialiseToolbar();
        initialiseUI();

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        model.loadData();
    }

    @Override
    public void onDestroyView()
    {
        // Stops loading before the views are destroyed, so results no longer reach them.
        model.stopLoading();

        super.onDestroyView();

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
    {
        // Clears any items added elsewhere, leaving only the confirm item.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu)
    {
        // Re-evaluated whenever invalidateOptionsMenu below is called, so the done item follows
        // model.checkNext().
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), model.checkNext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        if (id == R.id.action_create_done)
        {
            model.save();
        }

        // Returns false even after saving, so menu handling continues as normal.
        return false;
    }

    @Override
    public boolean onBackPressed()
    {
        ISmhRouterActivity router = getiSmhRouterActivity();
        // The same arguments go back to the previous screen. A new script returns to the schedule
        // condition step; an existing one returns to the common edit screen with the flag true.
        Bundle args = getArguments();
        if (router != null)
        {
            if(model.isNewScript()) router.getiScriptRouter().viewScriptScheduleCondition(args);
            else router.getiScriptRouter().viewScriptEditCommon(args, true );
        }

        return false;
    }

    @Override
    protected void initialiseToolbar()
    {
        // New scripts show the create title; existing ones reuse the action title.
        int textId = model.isNewScript() ? R.string.scenario_create_data : R.string.script_edit_common_title_action;
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), textId);
    }

    @Override
    protected void initialiseUI()
    {
        // The adapters must exist before readArguments and initialiseSchedulerUI, because the list
        // setters silently drop data while an adapter is null.
        initialiseActionList();

        model.readArguments();
        model.initialiseSchedulerUI();
        // Both subheaders get the same text, chosen by whether the script is new.
        tvStateSubheaderStart.setText(ScriptHelper.getStateSubheaderStr(getContext(), model.isNewScript()));
        tvStateSubheaderEnd.setText(ScriptHelper.getStateSubheaderStr(getContext(), model.isNewScript()));
        btnAddActionStart.setOnClickListener(v -> {model.addStartAction();} );
        btnAddActionEnd.setOnClickListener(v -> {model.addEndAction();} );
    }

    @Override
    public void invalidateOptionsMenu()
    {
        Activity activity = getActivity();
        if(activity!=null) activity.invalidateOptionsMenu();
    }

    @Override
    public void setAdapterActionListStart(List<IAction> dataList)
    {
        if(rvActionListAdapterStart != null) rvActionListAdapterStart.setDataList(dataList);
    }

    @Override
    public void setAdapterActionListEnd(List<IAction> dataList)
    {
        if(rvActionListAdapterEnd != null) rvActionListAdapterEnd.setDataList(dataList);
    }


    @Override
    public void updateAdapters()
    {
        // Both lists are fully redrawn, since one model change can affect either of them.
        if(rvActionListAdapterStart != null) rvActionListAdapterStart.notifyDataSetChanged();
        if(rvActionListAdapterEnd != null) rvActionListAdapterEnd.notifyDataSetChanged();
    }

    @Override
    public void setScheduleValue(String strValue)
    {
        if(tvConditionSubheader != null) tvConditionSubheader.setText(strValue);
    }

    @Override
    public void setStateWithTimeStart(String strValue)
    {
        if(tvStateHeaderStart != null) tvStateHeaderStart.setText(strValue);
    }

    @Override
    public void setStateWithTimeEnd(String strValue)
    {
        if(tvStateHeaderEnd != null) tvStateHeaderEnd.setText(strValue);
    }

    private void initialiseActionList()
    {
        initialiseActionListStart();
        initialiseActionListEnd();
    }

    private void initialiseActionListStart()
    {
        // Kept across view recreation; only the layout manager and the binding to the new
        // RecyclerView are redone.
        if (rvActionListAdapterStart ==  null) this.rvActionListAdapterStart = new ScriptActionAdapter(model);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rvActionListStart.setLayoutManager(layoutManager);
        rvActionListStart.setAdapter(rvActionListAdapterStart);
    }

    private void initialiseActionListEnd()
    {
        if (rvActionListAdapterEnd ==  null) this.rvActionListAdapterEnd = new ScriptActionAdapter(model);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rvActionListEnd.setLayoutManager(layoutManager);
        rvActionListEnd.setAdapter(rvActionListAdapterEnd);
    }

}
