/*
 * Contract for the naming screen: it shows an input error from a string resource id and refreshes
 * its menu.
 */
package com.zenrorio.smarthome.modes.view;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IModeNameViewNew extends ISmhView {
    void showInputTextError(Integer errorStringId);
    void hideKeyboard();
    void invalidateOptionsMenu();
}
