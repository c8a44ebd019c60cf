/*
 * Name entry step view that can show an input error and hide the keyboard.
 */
package com.zenrorio.smarthome.scripts.view;

public interface IScriptCreateNameView extends IScriptCommonView {
    void showInputTextError(Integer errorMessageId);
    void hideKeyboard();
}
