/*
 * Dialog fragment built on AlertDialog, with a title, a message and up to two buttons, all
 * supplied through the constructor. onCreateDialog adds a button only when its text is non-empty.
 * Each click runs the matching Runnable and then dismisses the fragment.
 */
package com.zenrorio.smarthome.controller.common.dialog.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

public class TemplateDialogPopUp extends DialogFragment {
    /**
     * Empty defaults make the no-argument constructor produce a dialog with an empty title and
     * message and no buttons.
     */
    private String text = "";
    private String title = "";
    private String positiveButtonText = "";
    private Runnable positiveButtonAction = () -> {
    };
    private String negativeButtonText = "";
    private Runnable negativeButtonAction = () -> {
    };


    public TemplateDialogPopUp() {
    }

    public TemplateDialogPopUp(String title, String text, String positiveButtonText, Runnable positiveButtonAction, String negativeButtonText, Runnable negativeButtonAction) {
        this.title = title;
        this.text = text;
        this.positiveButtonAction = positiveButtonAction;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonAction = negativeButtonAction;
        this.negativeButtonText = negativeButtonText;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setMessage(text);
        // For example, positive text "OK" with negative text "" gives a single OK button.
        if (!positiveButtonText.equals("")) {
            builder.setPositiveButton(positiveButtonText, (dialog, id) -> {
                // The action runs first, so it executes before the fragment is dismissed.
                this.positiveButtonAction.run();
                this.dismiss();
            });
        }
        if (!negativeButtonText.equals("")) {
            builder.setNegativeButton(negativeButtonText, (dialog, id) -> {
                this.negativeButtonAction.run();
                this.dismiss();
            });
        }

        return builder.create();
    }
}
