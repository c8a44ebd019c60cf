package com.zenrorio.smarthome.modes.view;

import com.zenrorio.smarthome.common.ui.ISmhView;
import com.zenrorio.smarthome.modes.dto.ModeSensorDeviceItem;

import java.util.List;

/**
 * View for a mode's sensor device list. Rows arrive through setAdapterData, and the empty state
 * through updateListOnLoadFinished.
 */
public interface IModeAddSensorView extends ISmhView {

    //region >>>>>>>>>>>>>>>[ISMH_VIEW]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]]

    /**
     * Update data displayed in the list
     *
     * @param dataIsEmpty see {@link com.zenrorio.smarthome.controller.common.model.IModelReceiverAction#isEmptyData(String)}
     */
    void updateListOnLoadFinished(boolean dataIsEmpty);
    //endregion

    void updateAdapter();


    void setAdapterData(List<ModeSensorDeviceItem> newDataList);


}
