/*
 * Screen for naming a new device group, choosing its icon and creating it. The activity-scoped
 * view model supplies the icon list, the room id and the device ids. Its first icon becomes the
 * default pick, and later adapter clicks reach onClick to update groupIcon. Typing updates
 * groupNameStr and invalidates the options menu, so onPrepareOptionsMenu enables the done action
 * only for a non-empty name. Done runs createGroup, which builds and sends the group off the main
 * thread and goes back to the previous screen on success.
 */
package com.zenrorio.smarthome.device.group.View;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.device.group.Adapters.AdapterGroupingIconsHorizontal;
import com.zenrorio.smarthome.device.group.ViewModel.DeviceGroupingViewModel;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class FragmentDeviceGrouping extends SmhFragment implements IDisplayIconRoomTypes {

    private AdapterGroupingIconsHorizontal adapter;
    /**
     * Taken from the activity's ViewModelProvider in onViewCreated, so it is null until then and
     * is the same instance for other fragments using that activity scope.
     */
    DeviceGroupingViewModel viewModel;
    private TextInputEditText etName;
    private TextView iconsSubHeader;
    private RecyclerView recyclerView;
    private TextWatcher vaNameTextWatcher = null;
    /**
     * Updated on every edit by the text watcher; createGroup reads it as the group name.
     */
    private String groupNameStr = "";
    /**
     * Sign id sent as the group's icon; stays 1 until the icon list arrives or a row is clicked.
     */
    private int groupIcon = 1;

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_device_grouping, container, false);
        etName = root.findViewById(R.id.etNewGroupName);
        iconsSubHeader = root.findViewById(R.id.vtSubheader);
        recyclerView = root.findViewById(R.id.rcIcons);

        // initialiseUI uses etName, iconsSubHeader and recyclerView, so the lookups above must
        // come first.
        initialiseToolbar();
        initialiseUI();
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(DeviceGroupingViewModel.class);

        // Each emission marks the first wrapper picked and makes it the current icon before the
        // adapter takes the list, so that row is drawn gray; the adapter already exists because
        // onCreateView runs before onViewCreated.
        viewModel.getMutableLiveDataIcons().observe(getViewLifecycleOwner(), iconWrappers -> {
            if (iconWrappers != null && !iconWrappers.isEmpty()) {
                IconWrapper iconWrapper = iconWrappers.get(0);
                iconWrapper.setPicked(true);
                selectIcon(iconWrapper);
            }
            if (iconWrappers != null && adapter != null) {
                adapter.setArrayList(iconWrappers);
            }
        });
        viewModel.loadIcons();
    }

    /**
     * The watcher instance survives in vaNameTextWatcher and is added again to the new EditText by
     * addTextWatcher, so it is detached from the old one here.
     */
    @Override
    public void onDestroyView() {
        // to avoid memory leaks
        etName.removeTextChangedListener(vaNameTextWatcher);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
        menu.clear();
        menuInflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull final Menu menu) {
        final MenuItem actionItem = menu.findItem(R.id.action_create_done);
        // Runs again after each invalidateOptionsMenu from the watcher, so the done action follows
        // the current name.
        UIHelper.changeMenuItemEnableState(actionItem, validateDomainName());
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.action_create_done) {
            createGroup();
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        Utils.hideKeyboard(etName, getContext());
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fragment_room_grouping_title);
    }

    @Override
    protected void initialiseUI() {
        addTextWatcher();
        etName.requestFocus();
        Utils.showKeyboard(etName, getContext());
        iconsSubHeader.setText(R.string.fragment_room_grouping_icons_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        adapter = new AdapterGroupingIconsHorizontal(this, new ArrayList<>());
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(IconWrapper item) {
        selectIcon(item);
    }

    /**
     * A name made only of spaces passes, as only null and empty are rejected.
     */
    private boolean validateDomainName() {
        return groupNameStr != null && !groupNameStr.isEmpty();
    }

    private void addTextWatcher() {
        // Created once per fragment instance and reused when the view is recreated.
        if (vaNameTextWatcher == null) {
            vaNameTextWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
                }

                @Override
                public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
                }

                @Override
                public void afterTextChanged(final Editable s) {
                    groupNameStr = s.toString();
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.invalidateOptionsMenu();
                    }
                }
            };
        }
        etName.addTextChangedListener(vaNameTextWatcher);
    }

    private void createGroup() {
        final IWizardRouter router = getIWizardRouter();
        router.showProgress(true);
        Utils.hideKeyboard(etName, getContext());

        // The room local id is looked up, a new user group is built for it with the current name
        // and icon, and it is sent with a copy of the view model's device ids; all of this runs on
        // the io scheduler, and failures go through ConnectionService.checkRetry before reaching
        // the error handler.
        Observable.fromCallable(() -> IModelRoom.getRoomLocalId(viewModel.getRoomId()))
                .map(localId -> {
                    ModelFullGroupRoom grp = ModelGroup.createNewUserGroup(localId.longValue());
                    grp.commonPeripheral.name = groupNameStr;
                    grp.groupSign = groupIcon;
                    return grp;
                })
                .flatMap(grp -> ModelGroup
                        .createGroup(grp, new ArrayList<>(viewModel.getDeviceIdList()), getConnectionService()))
                .retryWhen(observable -> ConnectionService.checkRetry(observable, getContext()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    Log.d("Test", "create group. success");
                    router.showProgress(false);
                    // The request may finish after the fragment was removed, so it only navigates
                    // back while still added; progress is hidden either way.
                    if (isAdded()) {
                        onBackPressed();
                    }
                }, throwable -> {
                    Log.e("Test", "create group. error:" + throwable);
                    Utils.showErrorToast(throwable);
                    router.showProgress(false);
                });
    }


    private void selectIcon(IconWrapper item) {
        // Wrappers without a sign are ignored, which keeps the current groupIcon.
        if (item == null || item.getSign() == null) return;
        selectIcon(item.getSign().id);
    }

    /**
     * A null id keeps the previous choice; a wrapper whose sign id is 4 sets groupIcon to 4, which
     * createGroup later writes to grp.groupSign.
     */
    private void selectIcon(Integer grsnId) {
        Log.v("Test", "create group. icon selected: " + grsnId);
        if (grsnId != null) {
            groupIcon = grsnId;
        }
    }
}
