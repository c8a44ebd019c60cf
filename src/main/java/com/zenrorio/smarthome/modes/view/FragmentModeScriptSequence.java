/*
 * Lets the user reorder a mode's scripts by drag and drop before applying the order. A
 * ModeScriptSequenceModel made in onCreate loads the script list after the view exists and feeds
 * the adapter through setAdapterData and updateAdapter. The RecyclerView holds a drag-and-drop
 * wrapper around that adapter, and a drag starts after a long press. The "done" menu action tells
 * the model to apply the sequence, and back returns to the mode add-script screen with this
 * fragment's arguments.
 */
package com.zenrorio.smarthome.modes.view;

import android.graphics.drawable.NinePatchDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.IToolbar;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.IBackPress;
import com.zenrorio.smarthome.modes.adapter.ModeScriptSequenceAdapter;
import com.zenrorio.smarthome.modes.dto.ModeAddScriptItem;
import com.zenrorio.smarthome.modes.model.ModeScriptSequenceModel;
import com.zenrorio.smarthome.views.DividerItemDecoration;
import com.zenrorio.smarthome.views.SmhFragment;
import com.h6ah4i.android.widget.advrecyclerview.animator.DraggableItemAnimator;
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager;

import java.util.List;

public class FragmentModeScriptSequence extends SmhFragment implements IModeScriptSequenceView, IBackPress {

    private String TAG = "Test";


    private ModeScriptSequenceModel modeScriptSequenceModel;
    private RecyclerView rvScriptList;

    private ModeScriptSequenceAdapter scripAdapter;

    private SwipeRefreshLayout slSwipeContainer;
    private IWizardRouter iWizardRouter;


    // Constructor
    public FragmentModeScriptSequence() {}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created before onCreateView, which builds the adapter around it.
        modeScriptSequenceModel = new ModeScriptSequenceModel(this);

        // The host activity must implement IWizardRouter, or this cast throws ClassCastException.
        iWizardRouter = (IWizardRouter) getActivity();

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_modes_sript_sequence_list, container, false);

        rvScriptList = v.findViewById(R.id.rvModeList);
        slSwipeContainer = v.findViewById(R.id.srlModesContainer);
        slSwipeContainer.setColorSchemeResources(UIHelper.getSwipeRefreshLayoutBrandedColorScheme());
        // Pull is disabled; the spinner is shown only through showProgress.
        slSwipeContainer.setEnabled(false);

        initialiseToolbar();
        initialiseUI();
        initialiseList();

        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the scripts once the wrapped adapter is attached to the RecyclerView.
        modeScriptSequenceModel.loadScriptList();
    }

    //region [Option Menu] //////////////////////////////////////////////////////////////////////

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.mode_script_sequence, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem menuItem) {
        boolean result = false;

        switch (menuItem.getItemId()) {

            case R.id.action_mode_script_sequence_done:
                // Only the done item is consumed; any other item returns false.
                modeScriptSequenceModel.applyScriptSequence();
                result = true;
                break;
        }

        return result;
    }

    //endregion ////////////////////////////////////////////////////////////////////////////////


    //region [Back Button ] /////////////////////////////////////////////////////////////////////

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    private void backButtonEvent() {
        // Back returns to the add-script screen, not the edit screen, and passes this fragment's
        // arguments on.
        getiSmhRouterActivity().getiModeRouter().viewModeAddScript(getArguments());
    }


    // region [UI] //////////////////////////////////////////////////////////////////////////////

    @Override
    protected void initialiseToolbar() {

        IToolbar toolbar = this.getIToolbar();

        //region >>>>>>>>>>>>>[null_check]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]
        if (toolbar == null)
            return;
        //endregion

        toolbar.setBackArrowDrawableResource(R.drawable.ic_close_white);
        // The back arrow was set to a close icon just above; the title is shown and the spinner
        // hidden, with branded colouring.
        toolbar.viewVisibleBackButton(true);
        toolbar.showToolBarTitle(true);
        toolbar.toolBarSpinnerVisible(false);
        toolbar.setToolBarTitleText(getString(R.string.modes_script_sequence_title));
        toolbar.setToolBarBrandedColor();
        toolbar.visibleToolBar();
    }

    /**
     * Responsible for updating UI
     */
    @Override
    protected void initialiseUI() {

    }
    //endregion


    //region [RecyclerView] ////////////////////////////////////////////////////////////////////

    private void initialiseList() {

        if (this.scripAdapter == null) {
            // Built once around the model and kept across view recreation.
            this.scripAdapter = new ModeScriptSequenceAdapter(modeScriptSequenceModel);
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), mLayoutManager.getOrientation());

        // drag & drop manager
        final RecyclerViewDragDropManager recyclerViewDragDropManager = new RecyclerViewDragDropManager();

        // The resource must be a nine-patch, because the drawable is cast to NinePatchDrawable.
        recyclerViewDragDropManager.setDraggingItemShadowDrawable(
                (NinePatchDrawable) ContextCompat.getDrawable(getContext(), R.drawable.material_shadow_z3));

        // A drag starts only after a long press, timed by the system long-press timeout, and never
        // from plain movement.
        recyclerViewDragDropManager.setInitiateOnLongPress(true);
        recyclerViewDragDropManager.setInitiateOnMove(false);
        recyclerViewDragDropManager.setLongPressTimeout(ViewConfiguration.getLongPressTimeout());

        // The drag start animates over 250 ms, and the dragged row is drawn at 80% opacity and 90%
        // scale.
        recyclerViewDragDropManager.setDragStartItemAnimationDuration(250);
        recyclerViewDragDropManager.setDraggingItemAlpha(0.8f);
        recyclerViewDragDropManager.setDraggingItemScale(0.9f);

        // The RecyclerView gets this wrapper, not scripAdapter, while updateAdapter and
        // setAdapterData still work on scripAdapter directly.
        RecyclerView.Adapter wrappedAdapter = recyclerViewDragDropManager.createWrappedAdapter(scripAdapter);

        // DraggableItemAnimator
        final DraggableItemAnimator animator = new DraggableItemAnimator();

        // The divider, layout manager, wrapped adapter and draggable animator are all set before
        // the manager is attached.
        rvScriptList.addItemDecoration(dividerItemDecoration); //item separator
        rvScriptList.setLayoutManager(mLayoutManager);

        rvScriptList.setAdapter(wrappedAdapter);
        rvScriptList.setItemAnimator(animator);

        // Attached after setAdapter so the manager works on the list that already holds the
        // wrapped adapter.
        recyclerViewDragDropManager.attachRecyclerView(rvScriptList);

        // Uses the library's default move mode for how rows shift during a drag.
        recyclerViewDragDropManager.setItemMoveMode(RecyclerViewDragDropManager.ITEM_MOVE_MODE_DEFAULT);
    }

    //endregion




    //region [View Contract] //////////////////////////////////////////////////////////////////

    @Override
    public IWizardRouter getIWizardRouter() {
        return this.iWizardRouter;
    }


    @Override
    public void showProgress(boolean show) {

        if (slSwipeContainer != null) {
            slSwipeContainer.setRefreshing(show);
        }
    }

    /**
     * Left empty: this screen has no empty-list placeholder.
     */
    @Override
    public void updateListOnLoadFinished(boolean dataIsEmpty) {}


    @Override
    public void updateAdapter() {
        // Logged instead of failing when called before initialiseList has built the adapter.
        if (this.scripAdapter != null) {
            this.scripAdapter.notifyDataSetChanged();
        } else {
            Log.e(TAG, "mode list. update adapter error: adapter is NULL");
        }
    }

    @Override
    public void setAdapterData(List<ModeAddScriptItem> newDataList) {
        if (this.scripAdapter != null) {
            this.scripAdapter.setDataList(newDataList);
        } else {
            Log.e(TAG, "mode list. update adapter data error: adapter is NULL");
        }
    }

    //endregion ////////////////////////////////////////////////////////////////////////////////

}
