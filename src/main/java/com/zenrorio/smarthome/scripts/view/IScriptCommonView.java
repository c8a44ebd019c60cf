/*
 * Shared base for script screens whose presenter must recheck the options menu.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IScriptCommonView extends ISmhView {
    void invalidateOptionsMenu();
}
