/*
 * View contract for an edit screen: it refreshes the options menu, toggles progress and shows an
 * input error given as a resource id.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IAssistantEditView extends ISmhView {
    void invalidateOptionsMenu();
    void showProgress(boolean visibility);
    void showInputTextError(Integer resId);
}
