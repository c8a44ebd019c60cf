/*
 * Shows the rooms from the activity-scoped RoomCreateViewModel and sends the user on to edit or
 * create one. The toolbar and an adapter with an empty list are set up in onCreateView.
 * onViewCreated then gets the view model, observes its room LiveData and asks for a load, and each
 * list that arrives fills the adapter and toggles an empty-state view. A tapped room is stored as
 * the view model's current room before FragmentRoomEdit replaces this screen, because that
 * fragment reads the room back from the same view model.
 */
package com.zenrorio.smarthome.room.view;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.room.adapter.RoomListAdapter;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.viewModel.RoomCreateViewModel;
import com.zenrorio.smarthome.views.SmhFragment;
import com.zenrorio.smarthome.views.emptyState.EmptyStateView;

import java.util.ArrayList;

public class FragmentRoomList extends SmhFragment implements IDisplayRoomTypes {
    private RoomListAdapter adapter;
    private RecyclerView recyclerView;
    private EmptyStateView emptyStateView;
    private RoomCreateViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_room_list);
        recyclerView = layout.findViewById(R.id.rcRoomList);
        emptyStateView = layout.findViewById(R.id.vewEmptyState);

        // Both calls need only the bound views, so they run here, before the view model exists.
        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(RoomCreateViewModel.class);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again when the view is rebuilt after returning from editing.
        viewModel.getMutableLiveDataModelRoom().observe(getViewLifecycleOwner(), roomList -> {
            // A null list is ignored, as is a list that arrives before the adapter exists.
            if (roomList == null || adapter == null) return;
            adapter.setListData(roomList);
            // The empty-state texts are set each time an empty list arrives, and the view is
            // hidden again once rooms exist.
            if (roomList.isEmpty()) {
                ((TextView) emptyStateView.findViewById(R.id.title)).setText(getString(R.string.add_rooms_empty_state_title));
                ((TextView) emptyStateView.findViewById(R.id.subTitle)).setText(getString(R.string.add_rooms_empty_state_subtitle));
                emptyStateView.setVisibility(View.VISIBLE);
            } else {
                emptyStateView.setVisibility(View.GONE);
            }
        });
        // Called on every view creation, so coming back from the edit screen reloads the list, and
        // the result arrives through the observer above.
        viewModel.loadRoomList();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.scenario_list_add, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_add_scenario) {
            openCreateRoom();
            // Returning true marks the add item as handled; other items return false for default
            // handling.
            return true;
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fr_room_edit_title);
    }

    @Override
    protected void initialiseUI() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter gets this fragment as its IDisplayRoomTypes, which is how row selections
        // reach onRoomClick.
        adapter = new RoomListAdapter(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onRoomClick(ModelRoom room) {
        if (room != null) {
            viewModel.setCurModelRoom(room);
            FragmentReplacer.replaceFragment(getActivity(), new FragmentRoomEdit(), "TAG_FRAGMENT_ROOM_CONFIGURATION_SPECIFIC");
        }
    }

    public void openCreateRoom(){
        // With no router available the tap does nothing; otherwise the create flow opens with an
        // empty bundle.
        ISmhRouterActivity router = getiSmhRouterActivity();
        if (router != null) {
            router.getiRoomRouter().viewAddRoomNew(new Bundle());
        }
    }
}
