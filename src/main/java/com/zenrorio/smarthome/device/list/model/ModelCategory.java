package com.zenrorio.smarthome.device.list.model;

import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.DeviceIconDTO;
import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;

import java.util.List;

public class ModelCategory {

    public static List<DeviceIconDTO> getIconListByCategory(int categoryId, int dvtpNum) {
        return DbManager.getInstance().getDatabase().categoryDao().getIconsForCategory(categoryId, dvtpNum);
    }

    public static List<GroupSign> getListGroupSign() {
        return DbManager.getInstance().getDatabase().groupSignDao().getGroupSignListJust();
    }
}
