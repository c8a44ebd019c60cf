/*
 * View contract for selecting peripherals: checks all items, expands a group by position,
 * refreshes the list and menu, and exposes context, arguments and the wizard router.
 */
package com.zenrorio.smarthome.scripts.view;

import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.util.IBackPress;

public interface IScriptActionPeripheralSelectView extends IBackPress {

    void checkAll(boolean checked);

    Context getContext();

    IWizardRouter getIWizardRouter();

    void expandGroup(int position);

    void invalidateOptionsMenu();

    Bundle getArguments();

    void updateAdapter();

    void updateListOnLoadFinished(boolean listIsEmpty);
}
