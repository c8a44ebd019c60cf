/*
 * Builds the "other" tab of a peripheral control screen inside a FragmentTabOther. initialiseUi
 * fills the name field, the room drop-down and the labels, wires the icon picker and hides the
 * reconnect row. Subclasses then call the protected hide and listener helpers to fit the tab to a
 * device or a group. Name edits go straight into the view model, which returns a validation error
 * resource that is shown on the input layout. Deletion runs in two stages: a server-side check on
 * an IO thread, then a confirmation dialog whose callback starts the actual delete, after which
 * progress is cleared and the screen goes back. Every view lookup goes through parent.getLayout(),
 * so initialiseUi must run after the fragment's layout exists.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.states;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabOther.FragmentTabOther;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.dto.ModelFullDeviceRoom;
import com.zenrorio.smarthome.device.list.dto.ModelFullGroupRoom;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.device.list.model.ModelGroupDev;
import com.zenrorio.smarthome.room.adapter.RoomNameAdapter;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.statistic.spendings.tar.view.elements.TwoLineWithChevronKtln;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public abstract class ViewTabOtherState {
    private final String TAG = "Test";

    protected FragmentTabOther parent;

    public ViewTabOtherState(FragmentTabOther fragment) {
        this.parent = fragment;
    }

    /**
     * Subclasses call this first and then hide rows or attach extra listeners, so every state
     * starts from this common setup with the reconnect row already hidden.
     */
    public void initialiseUi() {
        View layout = parent.getLayout();
        // Tapping empty space in the layout dismisses the soft keyboard that the name field may
        // have opened.
        layout.setOnClickListener(v -> Utils.hideKeyboard(layout, layout.getContext()));
        fillNameTextView();
        fillDropDownList();
        setIconsListener();
        hideReconnect();
        setText(R.id.incAddToWidget, R.id.tvText, R.string.fragment_control_peripheral_tab_other_show_in_widget);
        setText(R.id.incIcons, R.id.tvScenarioElementTitle, R.string.fragment_icons_icon);

        // The about-device row starts with one line; setDeviceNumber switches it to two lines only
        // when there is model text to show.
        TwoLineWithChevronKtln incAboutDeviceView = parent.getLayout().findViewById(R.id.incAboutDevice);
        incAboutDeviceView.setTitle(Application.getContext().getString(R.string.fragment_control_peripheral_tab_other_about_device));
        incAboutDeviceView.setTypeOneLine();


        setText(R.id.incGroupMembers, R.id.tvScenarioElementTitle, R.string.fragment_control_peripheral_tab_other_group_members);
        setText(R.id.tvUngroup, R.string.fragment_control_peripheral_tab_other_ungroup);
        setText(R.id.tvReconnect, R.string.fragment_control_peripheral_tab_other_reconnect_device);
        setText(R.id.tvRemove, R.string.fragment_control_peripheral_tab_other_delete);
    }

    private void fillNameTextView() {
        ViewModelControlPeripheral vm = parent.getViewModel();
        IGroupDev groupDev = vm.getCurState().getGroupDev();

        View currentLayout = parent.getLayout();

        TextInputLayout tilDevEditName = currentLayout.findViewById(R.id.tilDevEditName);
        EditText editName = currentLayout.findViewById(R.id.etDevEditName);
        tilDevEditName.setHintAnimationEnabled(false);

        // The initial name is set before the watcher is added, so filling the field does not call
        // setName or trigger validation.
        editName.setText(groupDev.getName());

        // Each emission of the view model's name LiveData re-evaluates the options menu, so the
        // menu follows the current name state.
        vm.getMLDName().observe(parent.getViewLifecycleOwner(), any -> {
            parent.invalidateOptionsMenu();
        });

        vm.getSavedGroupDevNames();
        editName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The whole text is stored in the view model first, so getWrongGroupDevNameError
                // validates the new value; the menu is refreshed after the error is shown.
                vm.setName(s.toString());
                Integer wrongGroupDevNameError = vm.getWrongGroupDevNameError();
                showNameInputTextError(wrongGroupDevNameError, tilDevEditName);
                parent.invalidateOptionsMenu();
            }
        });

    }

    /**
     * A null resource id clears and disables the error; a non-null id is resolved through the
     * fragment and shown under the name field.
     */
    public void showNameInputTextError(Integer wrongGroupDevNameError, TextInputLayout tilDevEditName) {
        if (wrongGroupDevNameError != null) {
            tilDevEditName.setError(parent.getString(wrongGroupDevNameError));
            tilDevEditName.setErrorEnabled(true);
        } else {
            tilDevEditName.setErrorEnabled(false);
            tilDevEditName.setError(null);
        }

    }

    /**
     * The observer is registered before loadRoomList, so the loaded list reaches initialiseRoom,
     * and each later emission rebuilds the adapter.
     */
    private void fillDropDownList() {
        ViewModelControlPeripheral vm = parent.getViewModel();

        vm.getMLDModelRoom().observe(parent.getViewLifecycleOwner(), this::initialiseRoom);
        vm.loadRoomList();
    }


    private void initialiseRoom(List<String> roomNameList) {
        Context context = parent.getContext();
        ViewModelControlPeripheral vm = parent.getViewModel();
        View currentLayout = parent.getLayout();
        TextInputLayout tilDevEditRoom = currentLayout.findViewById(R.id.tilDevEditRoom);
        AutoCompleteTextView acDevEditRoom = currentLayout.findViewById(R.id.acDevEditRoom);
        tilDevEditRoom.setHintAnimationEnabled(false);

        acDevEditRoom.setAdapter(new RoomNameAdapter<>(context, R.layout.simple_spinner_dropdown_item,
                roomNameList));
        // Passing false sets the current room name without filtering, so the drop-down does not
        // open narrowed to that one name.
        acDevEditRoom.setText(vm.getRoomNameById(), false);
        // The room id is the list position plus one: picking the first entry (position 0) sets
        // room id 1, so the list order must match room ids counted from 1.
        acDevEditRoom.setOnItemClickListener((parent, view, position, id) ->
                vm.setRoomId(position + 1));
        // TYPE_NULL keeps the keyboard from opening, so a room can only be picked from the list.
        acDevEditRoom.setInputType(InputType.TYPE_NULL);
    }

    /**
     * Devices send their category id, type number and current icon number; groups send only the
     * icon number, because the cast to ModelFullDeviceRoom happens only when isGroup is false.
     */
    protected void setIconsListener() {
        parent.getLayout().findViewById(R.id.incIcons).setOnClickListener(v -> {
            ViewModelControlPeripheral vm = parent.getViewModel();
            Bundle data = new Bundle();

            if (!vm.isGroup()) {
                data.putInt(
                        "PREFERENCE_KEY_GROUP_DEV_CATEGORY",
                        ((ModelFullDeviceRoom) vm.getCurState().getGroupDev()).modelCategoryRoom.categoryId
                );
                data.putInt(
                        "PREFERENCE_KEY_GROUP_DEV_TYPE",
                        ((ModelFullDeviceRoom) vm.getCurState().getGroupDev()).dvtpNum
                );
            }
            data.putInt(
                    "PREFERENCE_KEY_GROUP_DEV_ICON",
                    vm.getCurState().getGroupDev().getDvsn()
            );

            parent.getiSmhRouterActivity().getiDeviceControlRouter().viewDeviceIcons(data);
        });
    }

    /**
     * Subclasses decide whether to attach this. Without a device or a device id it only logs;
     * otherwise it opens device info with the id and the peripheral name.
     */
    protected void setAboutDeviceListener() {
        parent.getLayout().findViewById(R.id.incAboutDevice).setOnClickListener(v -> {
            ModelFullDeviceRoom device = (ModelFullDeviceRoom) parent.getViewModel().getCurState().getGroupDev();
            if (device == null || device.devId == null) {
                Log.e(TAG, "device control. show device info error: device is NULL");
                return;
            }
            Bundle data = new Bundle();
            data.putInt("KEY_ID_DEVICE_DIALOG_ADD_GROUP_OLD_DATA",
                    device.devId.intValue());
            data.putString("KEY_ID_DEVICE_NAME",
                    device.commonPeripheral.name);
            parent.getiSmhRouterActivity().getiDeviceControlRouter().viewDeviceInfo(data);
        });
    }

    protected void setRemoveDeviceListener() {
        parent.getLayout().findViewById(R.id.tvRemove).setOnClickListener(v -> deleteGroupDev());
    }

    /**
     * Progress is shown before the server check, and checkRetry decides whether a failed check is
     * retried. On success justDelete opens the confirmation dialog and progress is hidden; on
     * failure the error is logged and toasted and progress is hidden.
     */
    protected void deleteGroupDev() {
        ViewModelControlPeripheral vm = parent.getViewModel();
        IGroupDev groupDev = vm.getCurState().getGroupDev();
        boolean isGroup = vm.isGroup();
        Integer idPeripheral = groupDev.getId().intValue();
        IWizardRouter router = parent.getIWizardRouter();
        router.showProgress(true);
        ModelGroupDev.checkDeleteGroupDev(idPeripheral, isGroup, router.getConnectionService())
                .retryWhen(
                        errors -> ConnectionService.checkRetry(errors, parent.getContext())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // justDelete only builds the delete chain and shows the dialog; nothing is
                    // deleted until the dialog subscribes to it.
                    justDelete(groupDev, isGroup);
                    router.showProgress(false);
                }, throwable -> {
                    Log.e(TAG, "delete groupDev. check error: " + throwable);
                    Utils.showErrorToast(throwable);
                    router.showProgress(false);
                });
    }

    private void deviceInScenario(IGroupDev groupDev, boolean isGroup) {
        ModelGroupDev.deviceInScriptDialog(groupDev.getName(), isGroup, parent.getContext());
    }

    /**
     * Groups are deleted together with their devices by group id and room id; single devices are
     * deleted by their peripheral id, and both requests run on an IO thread.
     */
    private void justDelete(IGroupDev groupDev, boolean isGroup) {
        String name = groupDev.getName();

        IWizardRouter router = parent.getIWizardRouter();
        ConnectionService connectService = router.getConnectionService();

        Observable<Boolean> deleteOperation;
        if (isGroup) {
            ModelFullGroupRoom groupRoom = (ModelFullGroupRoom) groupDev;
            deleteOperation = ModelGroup.deleteGroupWithDevices(groupRoom.groupId.intValue(), groupRoom.roomId.intValue(),
                            connectService)
                    .subscribeOn(Schedulers.io());
        } else {
            deleteOperation = ModelDevice.deleteDevice(groupDev.getId().intValue(), connectService)
                    .subscribeOn(Schedulers.io());
        }

        // Progress is shown on the main thread, the delete then runs on IO and its result returns
        // to the main thread. An error is toasted and turned into false, and doFinally hides
        // progress and leaves the screen whether the delete succeeded or failed.
        Observable<Boolean> operation = Observable.fromCallable(() -> {
            router.showProgressAsync(true);
            return true;
        }).subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap(signal -> deleteOperation)
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "delete group dev error: " + throwable);
                    Utils.showErrorToast(throwable);
                    return false;
                })
                .doFinally(() -> {
                    router.showProgress(false);
                    parent.onBackPressed();
                });

        // The dialog receives operation::subscribe, so the delete, the progress and the back
        // navigation happen only if the dialog calls it.
        ModelGroupDev.deleteDialog(isGroup, false, operation::subscribe, parent.getContext());
    }

    /**
     * Finds a text view nested inside an included layout and sets its text from a string resource
     * via the application context.
     */
    private void setText(int idInclude, int idTextView, int idText) {
        ((TextView) parent.getLayout().findViewById(idInclude)
                .findViewById(idTextView))
                .setText(Application.getContext().getString(idText));
    }

    private void setText(int idTextView, int idText) {
        ((TextView) parent.getLayout().findViewById(idTextView))
                .setText(Application.getContext().getString(idText));
    }

    /**
     * Null or blank text leaves the row in one-line mode: "  " trims to "" and is ignored, while
     * "A1" becomes the subtitle and switches the row to two lines.
     */
    protected void setDeviceNumber(String textVersionOrEmpty) {
        TwoLineWithChevronKtln incAboutDeviceView = parent.getLayout().findViewById(R.id.incAboutDevice);
        if (textVersionOrEmpty != null && !textVersionOrEmpty.trim().equals("")) {
            incAboutDeviceView.setSubtitle(textVersionOrEmpty);
            incAboutDeviceView.setTypeTwoLines();
        }
    }

    protected void hideShowInWidget() {
        hideElement(R.id.incAddToWidget);
    }

    protected void hideGroupMembers() {
        hideElement(R.id.incGroupMembers);
    }

    protected void hideUngroup() {
        hideElement(R.id.tvUngroup);
    }

    protected void hideReconnect() {
        hideElement(R.id.tvReconnect);
    }

    protected void hideDelete() {
        hideElement(R.id.tvRemove);
    }

    protected void hideIcons() {
        hideElement(R.id.incIcons);
    }

    /**
     * GONE removes the view from the layout pass, so hidden rows take no space.
     */
    private void hideElement(int idElement) {
        parent.getLayout().findViewById(idElement).setVisibility(View.GONE);
    }

    protected void hideAboutDevice() {
        hideElement(R.id.incAboutDevice);
    }
}
