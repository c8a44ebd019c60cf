/*
 * View contract for adding actions while editing a script: redraws its list in full or with a
 * position argument, rechecks the menu and toggles progress.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IScriptEditActionAddView extends ISmhView {
    void updateAdapter();

    void updateAdapter(int positionStart);

    void invalidateOptionsMenu();

    void showProgress(boolean show);
}
