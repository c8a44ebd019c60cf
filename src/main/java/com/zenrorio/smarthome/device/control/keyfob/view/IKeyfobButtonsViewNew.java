/*
 * View contract for the keyfob buttons screen: it hands over the list of button setups, asks for a
 * refresh, and sets the state of a single button.
 */
package com.zenrorio.smarthome.device.control.keyfob.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

import java.util.List;

public interface IKeyfobButtonsViewNew
    extends ISmhView
{

    ViewModelControlPeripheral getViewModel();

    void setAdapterData(List<IKeyfobButtonSetupDTO> dataList);
    void updateAdapter();
    /**
     * Sets the state of the button identified by keyfobButtonId to the given operation id.
     */
    void setButtonState(int keyfobButtonId, int operationId);

}
