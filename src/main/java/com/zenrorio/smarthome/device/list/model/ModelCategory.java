/*
 * Carries category and type fields through setters and offers two static lookups. These read from
 * the shared database synchronously on the caller's thread: icons for a category and type number,
 * and the group sign list.
 */
package com.zenrorio.smarthome.device.list.model;

import com.zenrorio.smarthome.databaseHelper.DbManager;
import com.zenrorio.smarthome.device.control.peripheralControl.view.icons.DeviceIconDTO;
import com.zenrorio.smarthome.device.list.entity.Directories.GroupSign;

import java.util.List;

public class ModelCategory {

    private int devId;
    private int idCategory;
    private String nameCategory;
    private int idType;
    private String nameType;

    public void setDevId(int devId) {
        this.devId = devId;
    }

    public void setIdCategory(int idCategory) {
        this.idCategory = idCategory;
    }

    public void setNameCategory(String nameCategory) {
        this.nameCategory = nameCategory;
    }

    public void setIdType(int idType) {
        this.idType = idType;
    }

    public void setNameType(String nameType) {
        this.nameType = nameType;
    }

    /**
     * Both arguments go straight to the DAO query, with no range check here.
     */
    public static List<DeviceIconDTO> getIconListByCategory(int categoryId, int dvtpNum) {
        return DbManager.getInstance().getDatabase().categoryDao().getIconsForCategory(categoryId, dvtpNum);
    }

    /**
     * Returns whatever the DAO returns, without copying or filtering.
     */
    public static List<GroupSign> getListGroupSign() {
        return DbManager.getInstance().getDatabase().groupSignDao().getGroupSignListJust();
    }
}
