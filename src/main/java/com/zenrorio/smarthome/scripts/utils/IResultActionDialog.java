/*
 * Callback a dialog uses to report cancel, or save with a SelectedValue.
 */
package com.zenrorio.smarthome.scripts.utils;

import com.zenrorio.smarthome.scripts.dto.SelectedValue;

public interface IResultActionDialog {
    void onFireCancel();

    void onFireSave(SelectedValue data);
}
