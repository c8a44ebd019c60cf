/*
 * View contract for the notify action screen: redraws its list and toggles a progress indicator.
 */
package com.zenrorio.smarthome.scripts.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IScriptActionNotifyView extends ISmhView {

    void updateAdapter();

    void showProgress(boolean show);
}
