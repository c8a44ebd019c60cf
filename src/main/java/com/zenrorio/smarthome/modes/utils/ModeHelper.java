/*
 * Helpers for the mode editing screens. They provide a blank mode template, the icon picker
 * entries, name validation that yields string resource ids, and a check for whether a screen was
 * opened for a new mode.
 */
package com.zenrorio.smarthome.modes.utils;

import android.os.Bundle;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.dto.ModeDTO;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;

import java.util.ArrayList;
import java.util.List;

public class ModeHelper {
    private static final String TAG = "Test";

    /**
     * A new mode starts with sign 0 and type 0, and sign 0 maps to the default icon in
     * ModeImageHelper.
     */
    public static IModeDTO getNewMode(){
        IModeDTO mode = new ModeDTO();
        mode.setSign(0);
        mode.setType(0);
        return mode;
    }


    /**
     * Builds 21 entries, icons 0 through 20, marking only the one equal to checkedIcon; a null
     * checkedIcon marks none.
     */
    public static List<ScriptIconItem> getIconItemList(Integer checkedIcon) {
        List<ScriptIconItem> itemList = new ArrayList<>();
    for(int i = 0; i < 21; i++){
        itemList.add(new ScriptIconItem(i, checkedIcon != null && checkedIcon == i));
    }
        return itemList;
    }

    public static boolean checkModeName(String name, List<String> modeNameList) {
        Integer errorId = getWrongModeNameError(name, modeNameList);
        if (errorId == null) {
            return true;
        } else return false;

    }

    /**
     * The empty check comes first, so null or "" always reports the empty-field error. A duplicate
     * gives the not-unique error, and null means the name is valid.
     */
    public static Integer getWrongModeNameError(String modeName, List<String> modeNameList) {
        if (modeName == null || modeName.isEmpty()) {
            return R.string.modes_name_empty_field;
        } else if (modeNameList.contains(modeName)) {
            return R.string.modes_name_not_unique;
        }
        return null;
    }

    /**
     * A mode counts as new when there is no bundle, or when the bundle holds no parcelable under
     * KEY_ID_MODE_OBJECT.
     */
    public static boolean isNewMode(Bundle oBundle) {
        return oBundle == null || oBundle.getParcelable("KEY_ID_MODE_OBJECT") == null;
    }
}
