/*
 * Backs the single-button setup screen. On construction it takes the keyfob button list from the
 * view model's keyfob state and picks the button at the index passed in the screen arguments. It
 * then supplies that button's display name, which ModelKeyfob resolves from the key id.
 */
package com.zenrorio.smarthome.device.control.keyfob.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.dto.KeyfobButtonObjectItem;
import com.zenrorio.smarthome.device.control.keyfob.view.IKeyfobBtnSetupViewNew;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.states.keyfob.VmStateKeyfob;

import java.util.ArrayList;

public class KeyfobBtnSetupModelNew {

    private String TAG = "Test";

    private IKeyfobBtnSetupViewNew view;

    private IKeyfobButtonSetupDTO selectedButton;
    private KeyfobButtonObjectItem selectedItem;
    private ArrayList<IKeyfobButtonSetupDTO> buttonList;

    /**
     * Stays -1 until initValues reads the argument, and remains -1 when the screen has no
     * arguments.
     */
    private int selectedButtonIndex = -1;


    public KeyfobBtnSetupModelNew(IKeyfobBtnSetupViewNew view) {
        this.view = view;

        initValues();
    }

    public void initValues() {
        VmStateKeyfob vmKeyfob = view.getViewModel().getStateKeyfob();
        vmKeyfob.getKeyfob();
        Bundle arguments = view.getArguments();
        // Without arguments, buttonList and selectedButton both stay null.
        if(arguments != null) {
            buttonList = vmKeyfob.getKeyfobButtonList();
            selectedButtonIndex = arguments.getInt("KEY_ID_KEYFOB_BUTTON_SETUP_ID", -1);
            Log.v(TAG, "keyfob control. setup btn. selected index - " + selectedButtonIndex);
            // The index must be a valid position in this list; the buttons screen sets it as the
            // tapped position.
            if (!buttonList.isEmpty()) {
                selectedButton = buttonList.get(selectedButtonIndex);
            } else {
                Log.w(TAG, "keyfob control. setup btn. error: list is empty!");


            }
        }
    }

    public ArrayList<IKeyfobButtonSetupDTO> getButtonList(){
        return buttonList;
    }

    public int getSelectedButtonIndex(){
        return selectedButtonIndex;
    }

    /**
     * Returns an empty string when no button was selected, for example when the screen had no
     * arguments or the list was empty.
     */
    public String getButtonName() {
        if(selectedButton != null){
            int btnIndex = selectedButton.getKeyId();
            return getButtonName(btnIndex);
        }
        return "";
    }

    public String getButtonName(int btnIndex) {
        return ModelKeyfob.getKeyfobBtnName(btnIndex);
    }


}
