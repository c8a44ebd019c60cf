/*
 * Contract for the mode-naming wizard step: it shows a name, hides the keyboard and gives access
 * to its context, router and arguments.
 */
package com.zenrorio.smarthome.modes.view;

import android.content.Context;
import android.os.Bundle;

import com.zenrorio.smarthome.activities.IWizardRouter;

public interface IModeNameView {
    void setModeName(String modeName);
    Context getContext();
    void hideKeyboard();
    IWizardRouter getIWizardRouter();
    Bundle getArguments();
}
