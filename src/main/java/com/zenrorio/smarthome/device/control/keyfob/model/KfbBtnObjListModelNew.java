/*
 * Backs the list of modes or scripts that a keyfob button can be bound to. initValues reads the
 * list kind and the selected button; loadData then builds the items off the main thread, sorts
 * them into dataList and hands them to the view. Tapping an item opens a dialog. The chosen
 * command is written into the selected button, the view model's keyfob state is updated, and the
 * screen closes. The dialog choice is held as a list index and turned into a command id only on
 * save.
 */
package com.zenrorio.smarthome.device.control.keyfob.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonObjectItem;
import com.zenrorio.smarthome.device.control.keyfob.view.IFrKfbBtnObjListViewNew;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.keyfob.VmStateKeyfob;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.model.IModelMode;
import com.zenrorio.smarthome.scripts.dto.IScript;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.comparators.SimpleReverseIdComparator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class KfbBtnObjListModelNew {

    private final String TAG = "Test";

    private IFrKfbBtnObjListViewNew view;

    private Disposable loadDataSubscription;

    /**
     * Cleared and refilled on a computation thread in loadData, then read on the main thread in
     * loadFinally, so the view's adapter always receives this same list instance.
     */
    private List<KeyfobButtonObjectItem> dataList = new ArrayList<>();
    // 1 - modes, otherwise scripts
    private int mode = 1;

    private IKeyfobButtonSetupDTO selectedButton;
    private int selectedButtonIndex;
    /**
     * Holds the dialog's list index (0 activate, 1 deactivate, 2 skip), not a command id. It is a
     * field so the choice listener and the save listener can share it.
     */
    private int selectedCommand = 0;

    public KfbBtnObjListModelNew(IFrKfbBtnObjListViewNew view) {
        this.view = view;

        initValues();
    }

    public void initValues() {
        Bundle argument = view.getArguments();

        if(argument != null) {
            mode = argument.getInt("TAG_KEYFOB_BUTTON_SETUP_MODE", 1);
            VmStateKeyfob vmKeyfob = view.getViewModel().getStateKeyfob();

            ArrayList<IKeyfobButtonSetupDTO> buttonList = vmKeyfob.getKeyfobButtonList();
            selectedButtonIndex = argument.getInt("KEY_ID_KEYFOB_BUTTON_SETUP_ID", -1);
            if (!buttonList.isEmpty()) {
                // With no arguments or an empty list, selectedButton stays null.
                selectedButton = buttonList.get(selectedButtonIndex);
            } else {
                Log.w(TAG, "keyfob button list is empty!");
            }
        }
    }

    public void loadData() {
        Observable<List<KeyfobButtonObjectItem>> loadDataObs;
        if (mode == 1){
            loadDataObs = loadModeData();
        } else {
            loadDataObs = loadScriptData();
        }

        // onErrorReturn turns load errors into false, so the view is refreshed on failure too. The
        // subscribe error handler also calls loadFinally for errors raised after that point.
        loadDataSubscription = loadDataObs.subscribeOn(Schedulers.computation())
                .map(items -> {
                    Collections.sort(items, new SimpleReverseIdComparator());

                    dataList.clear();
                    dataList.addAll(items);

                    return true;
                })
                .onErrorReturn(throwable -> {
                    Utils.showErrorToast(throwable);
                    Log.e(TAG, "keyfob control. read object list error: " + throwable.toString());
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::loadFinally, throwable -> loadFinally(false) );
    }

    public Observable<List<KeyfobButtonObjectItem>> loadModeData(){
        return IModelMode.readModes()
                .map(items -> {
                    List<KeyfobButtonObjectItem> result = new ArrayList<>();
                    for(IModeDTO object : items){
                        result.add(new KeyfobButtonObjectItem(object.getId(),
                                getCommandId(object.getId()),
                                object.getSign(), object.getName()));
                    }
                    return result;
                });
    }

    public Observable<List<KeyfobButtonObjectItem>> loadScriptData() {

        // fromCallable defers the blocking readScripts call until subscription, so it runs on the
        // computation scheduler chosen in loadData.
        Observable<List<IScript>> obsScriptList = Observable.fromCallable(IModelScenario::readScripts);

        return obsScriptList.map(scripts -> {
            List<KeyfobButtonObjectItem> result = new ArrayList<>();
            for(IScript object : scripts){
                // Scripts put their icon id into the item's sign slot, which modes fill with their
                // sign.
                result.add(new KeyfobButtonObjectItem(object.getId(),
                        getCommandId(object.getId()),
                        object.getIconId(), object.getName()));
            }
            return result;
        });
    }

    /**
     * Runs on the main thread after every load, whether it succeeded or failed, and reports
     * whether dataList is empty before passing the items to the view.
     */
    public void loadFinally(boolean isSuccess) {
        view.updateListOnLoadFinished(dataList.isEmpty());
        view.setAdapterData(dataList);
        view.updateAdapter();
    }

    public void showSelectDialog(KeyfobButtonObjectItem item) {
        Context context = view.getContext();
        String[] actionList = new String[]{
                context.getString(R.string.modes_script_action_activate),
                context.getString(R.string.modes_script_action_deactivate),
                context.getString(R.string.modes_script_action_skip)
        };

        int titleId = (mode == 1)? R.string.keyfob_buttons_object_dialog_text_mode : R.string.keyfob_buttons_object_dialog_text_script;

        // command id 0 -> "skip" (index 2), 1 -> "activate" (index 0), otherwise "deactivate" (index 1)
        int selectedItemIndex = 1;
        if(item.getCommandId() == 0){
            selectedItemIndex = 2;
        }else if(item.getCommandId() == 1){
            selectedItemIndex = 0;
        }

        // Resets the shared choice to the preselected index, so pressing save without tapping an
        // option keeps the item's current command.
        selectedCommand = selectedItemIndex;
        new AlertDialog.Builder(context)
                .setTitle(String.format(context.getString(titleId)))
                .setSingleChoiceItems(actionList, selectedItemIndex, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        selectedCommand = which;
                    }
                })
                .setPositiveButton(context.getString(R.string.dialog_action_save), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        selectCommand(item, selectedCommand);
                    }
                })
                .setNegativeButton(context.getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.cancel();
                    }
                })
                .create().show();
    }

    /**
     * Reverses the dialog mapping: index 2 (skip) gives command 0, index 0 (activate) gives 1, and
     * index 1 (deactivate) or any other value gives 2. For example, an item at command 0 opens on
     * skip; tapping deactivate and saving sets command 2.
     */
    private void selectCommand(KeyfobButtonObjectItem dto, int command){
        switch (command){
            case 2:
                dto.setCommandId(0);
                break;

            case 0:
                dto.setCommandId(1);
                break;

            default:
                dto.setCommandId(2);
                break;
        }

        setSelectedItem(dto);
    }

    /**
     * Needs selectedButton from initValues. The current mode becomes the object type, so a mode
     * binding is stored as type 1.
     */
    public void setSelectedItem(KeyfobButtonObjectItem item) {
        selectedButton.setObjectType(mode);
        selectedButton.setObjectId(item.getObjectId());
        selectedButton.setCommandId(item.getCommandId());
        selectedButton.setObjectName(item.getObjectName());

        view.getIWizardRouter().getAppCompatActivity().getSupportFragmentManager()
                .findFragmentByTag("TAG_DIALOG_KEYFOB_BUTTON_LIST");

        // The view model's keyfob state is updated before the screen closes.
        view.getViewModel().getStateKeyfob().updateValues();
        view.onBackPressed();
    }

    /**
     * Pre-fills an item's command from the existing binding. With mode 1 and the button bound to
     * object type 1, object 5 and command 1, the mode with id 5 gets 1 and every other mode gets
     * 0, which the dialog shows as skip.
     */
    private int getCommandId(int objectId) {
        if( selectedButton != null
                && selectedButton.getObjectType() == mode
                && selectedButton.getObjectId() == objectId){

            return selectedButton.getCommandId();
        }
        return 0;
    }

    public int getMode(){
        return mode;
    }

    public boolean isModesMode(){
        return mode == 1;
    }
}
