/*
 * Backs the name-and-icon step of mode editing. It reads the mode and the existing mode names from
 * the view's arguments, fills in defaults, checks the typed name against those names, records the
 * chosen icon, and forwards the updated mode to the edit screen. readArguments must run before
 * initState; after that, setters and onClick change the fields, and next() writes them into the
 * mode.
 */
package com.zenrorio.smarthome.modes.model;

import android.os.Bundle;

import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.modes.dto.IModeDTO;
import com.zenrorio.smarthome.modes.utils.ModeHelper;
import com.zenrorio.smarthome.modes.utils.ModeImageHelper;
import com.zenrorio.smarthome.modes.view.IModeNameViewNew;
import com.zenrorio.smarthome.scripts.dto.ScriptIconItem;
import com.zenrorio.smarthome.scripts.model.IScriptIconListModel;
import com.zenrorio.smarthome.scripts.utils.ScriptHelper;

import java.util.ArrayList;
import java.util.List;

public class ModeNameModelNew implements IScriptIconListModel {
    private String TAG = "Test";

    private IModeNameViewNew view;
    private IModeDTO mode;
    /**
     * Null means not set yet; initState fills only null fields, so values already set survive a
     * second call.
     */
    private String modeName = null;
    private String modeDescription = null;
    private Integer modeIconId = null;
    private List<String> createdModeNameList = new ArrayList<>();
    private List<ScriptIconItem> modeIconItemList = new ArrayList<>();

    private boolean showErrorAtStart = false;
    private boolean modeExtended;

    public ModeNameModelNew(IModeNameViewNew view) {
        this.view = view;
        modeExtended = false;
    }

    public void loadData() {
    }

    public void readArguments() {
        Bundle arguments = view.getArguments();
        if (arguments != null) {
            mode = (IModeDTO) arguments.getParcelable("KEY_ID_MODE_OBJECT");
            // getStringArrayList returns null when the key is absent, which is replaced just
            // below.
            createdModeNameList = arguments.getStringArrayList("KEY_ID_CREATED_MODE_NAME_LIST");
            showErrorAtStart = arguments.getBoolean("PREFERENCE_KEY_SCRIPTS_NAME_ERROR", false);
        }
        if (createdModeNameList == null) {
            createdModeNameList = new ArrayList<>();
        }
    }

    /**
     * Creates a new mode when none was passed in. The icon list is built with the current icon id
     * so that it can be marked as chosen.
     */
    public void initState() {
        if (mode == null) {
            mode = ModeHelper.getNewMode();
        }
        if (modeName == null) {
            modeName = mode.getName();
        }
        if (modeDescription == null) {
            modeDescription = "";
        }
        if (modeIconId == null) {
            modeIconId = mode.getSign();
        }
        modeIconItemList = ModeHelper.getIconItemList(modeIconId);
        if (showErrorAtStart) {
            showNameInputTextError(modeName);
        }
        // Removes the mode's own name, only its first occurrence, so that keeping the name
        // unchanged does not count as a duplicate.
        createdModeNameList.remove(modeName);
    }

    /**
     * Only the name and icon are copied to the DTO; the description is not.
     */
    public void applyData() {
        mode.setName(modeName);
        mode.setSign(modeIconId);
    }

    public void next() {
        view.hideKeyboard();
        applyData();
        // Reuses the incoming arguments so their other entries pass through to the edit screen,
        // with the mode object replaced.
        Bundle bundle = view.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putParcelable("KEY_ID_MODE_OBJECT", mode);
        ISmhRouterActivity routerActivity = view.getiSmhRouterActivity();
        if (routerActivity != null) {
            routerActivity.getiModeRouter().viewModeEdit(bundle);
        }
    }

    public boolean validateName() {
        // Checked against the name list after initState has removed this mode's own name.
        return ScriptHelper.checkScriptName(modeName, createdModeNameList);
    }

    public void showNameInputTextError(String modeName) {
        Integer errorTextResId = ScriptHelper.getWrongScriptNameError(modeName, createdModeNameList);
        view.showInputTextError(errorTextResId);
    }

    private void setCreatedModeNameList(List<String> modeNameList) {
        if (modeNameList != null) {
            createdModeNameList.clear();
            createdModeNameList.addAll(modeNameList);
        }
    }

    public void setModeName(String modeName) {
        this.modeName = modeName;
    }

    public String getModeName() {
        return this.modeName;
    }

    public String getModeDescription() {
        return modeDescription;
    }

    public void setModeDescription(String modeDescription) {
        this.modeDescription = modeDescription;
    }

    public boolean isNewMode() {
        Bundle arguments = view.getArguments();
        return ModeHelper.isNewMode(arguments);
    }

    @Override
    public void onClick(ScriptIconItem iconItem) {
        // Only records the id; the icon item list is not rebuilt.
        this.modeIconId = iconItem.getScrtSignId();
    }

    @Override
    public List<ScriptIconItem> getScriptIconItemList() {
        return modeIconItemList;
    }

    @Override
    public Integer getIcon(Integer signId) {
        return ModeImageHelper.getIconModeResource(signId);
    }

    public boolean isModeExtended() {
        return modeExtended;
    }

}
