/*
 * Entry point that picks a dialog type: each method returns a new builder for one dialog kind, and
 * no state is kept here or shared between the builders it returns.
 */
package com.zenrorio.smarthome.controller.common.dialog.builder;

public class SmhCustomDialogBuilder {
    public DialogPopUpMultipleBlockBuilder setTypePopUpMultipleChoices() {
        return new DialogPopUpMultipleBlockBuilder();
    }
    public DialogPopUpStandardBuilder setTypePopUp() {
        return new DialogPopUpStandardBuilder();
    }

    public DialogFullScreenBuilder setTypeFullScreen() {
        return new DialogFullScreenBuilder();
    }

    public DialogFragmentSizeBuilder setTypeFragmentSize() {
        return new DialogFragmentSizeBuilder();
    }
}
