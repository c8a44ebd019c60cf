/*
 * Fluent builder for the pop-up dialog with multiple blocks: the setters record a title, a list of
 * DialogElement blocks and positive and negative buttons, and create passes them to a new
 * TemplateDialogPopUpMultipleBlocks. Unset values default to an empty string, an empty list or a
 * no-op Runnable. Unlike the other builders here, the button setters trim their labels.
 */
package com.zenrorio.smarthome.controller.common.dialog.builder;

import com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks.TemplateDialogPopUpMultipleBlocks;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

import java.util.ArrayList;
import java.util.List;

public class DialogPopUpMultipleBlockBuilder {

    private List<DialogElement> arrayListDialogElementsInput = new ArrayList<>();

    private String titleDialog = "";
    private String textButtonPositive = "";
    private String textButtonNegative = "";

    private Runnable positiveButtonAction = () -> {
    };
    private Runnable negativeButtonAction = () -> {
    };

    public DialogPopUpMultipleBlockBuilder setDataBlocks(List<DialogElement> arrayListDataBlocks) {
        // Stores the reference passed in, so the caller's list object is the one handed to create.
        arrayListDialogElementsInput = arrayListDataBlocks;
        return this;
    }

    public DialogPopUpMultipleBlockBuilder setTitle(String title) {
        titleDialog = title;
        return this;
    }

    public DialogPopUpMultipleBlockBuilder setPositiveButton(String text, Runnable btnAction) {
        // Leading and trailing whitespace is removed from the label; a null label throws
        // NullPointerException from trim before the action is set.
        textButtonPositive = text.trim();
        // A null action keeps the existing action, so the button still has a no-op handler.
        if (btnAction !=null) {
            positiveButtonAction = btnAction;
        }
        return this;
    }

    public DialogPopUpMultipleBlockBuilder setNegativeButton(String text, Runnable btnAction) {
        // Trimmed in the same way as the positive label, with the same NullPointerException for
        // null text.
        textButtonNegative = text.trim();
        if (btnAction !=null) {
            negativeButtonAction = btnAction;
        }
        return this;
    }

    public TemplateDialogPopUpMultipleBlocks create(){
        return new TemplateDialogPopUpMultipleBlocks(titleDialog,
                arrayListDialogElementsInput,
                textButtonPositive, positiveButtonAction,
                textButtonNegative, negativeButtonAction);
    }

}
