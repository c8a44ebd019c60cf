/*
 * Drives the keyfob buttons overview. It pushes each button's key and command to the view and
 * opens the setup screen for a tapped button. The button count is fixed at 4.
 */
package com.zenrorio.smarthome.device.control.keyfob.model;

import android.os.Bundle;

import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.view.IKeyfobButtonsViewNew;

import java.util.List;

public class KeyfobButtonsModelNew {

    private final String TAG = "Test";

    private IKeyfobButtonsViewNew view;

    private int buttonSize = 4;

    public KeyfobButtonsModelNew(IKeyfobButtonsViewNew view) {
        this.view = view;
    }

    public void readArguments(){

    }

    public void loadData(){

    }

    /**
     * Reuses the screen's own argument bundle when there is one, so its existing arguments travel
     * on to the setup screen. The position is stored under the key that both setup models read as
     * a button list index.
     */
    public void showButtonSetup(int position) {
        Bundle args = view.getArguments();
        if(args == null){
            args = new Bundle();
        }
        args.putInt("KEY_ID_KEYFOB_BUTTON_SETUP_ID", position);
        view.getiSmhRouterActivity().getiDeviceControlRouter().viewKeyfobBtnSetupNew(args);
    }

    public int getButtonSize() {
        return buttonSize;
    }

    public void updateButtons(List<IKeyfobButtonSetupDTO> buttonList) {
        for(IKeyfobButtonSetupDTO item : buttonList){
            updateButton(item);
        }
    }

    public void updateButton(IKeyfobButtonSetupDTO item){
        view.setButtonState(item.getKeyId(), item.getCommandId());
    }

}
