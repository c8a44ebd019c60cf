/*
 * Builds the two confirmation dialogs for deleting a mode and sends each button choice to the
 * subclass's deleteMode, with the list position and whether related scripts are deactivated too.
 * The dialogs are only created here, so the caller must show them. A deleting flag is also held
 * for the caller to set and read.
 */
package com.zenrorio.smarthome.modes.model;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.zenrorio.smarthome.R;

/**
 * Deletion of a mode: the confirmation dialogs, and the flag of a deletion in progress.
 * An active mode asks whether the scripts it activated are deactivated with it.
 */
public abstract class ModeDeleteModel {

    /**
     * Changed only through setDeleting, and nothing in this class reads it, so the subclass or its
     * caller decides when it is set and cleared.
     */
    private boolean deleting = false;

    public abstract void deleteMode(int position, boolean deactivateRelated);

    public Dialog showDeleteModeDialog(int position, String modeName, Context context) {
        // Returns the result of create() without showing it. The mode name is put into the message
        // with String.format, and Delete calls deleteMode(position, false).
        return new AlertDialog.Builder(context, R.style.BrandedProgressDialogRemove)
                .setTitle(R.string.modes_delete_dialog_title)
                .setMessage(String.format(context.getString(R.string.modes_delete_dialog_message), modeName))
                .setPositiveButton(R.string.dialog_action_delete, (dialog, which) -> deleteMode(position, false))
                .setNegativeButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.cancel())
                .create();
    }

    public Dialog showDeleteActiveModeDialog(int position, String modeName, Context context) {
        // The button roles differ from the dialog above: positive deletes and deactivates,
        // negative deletes only, and neutral cancels.
        return new AlertDialog.Builder(context, R.style.BrandedProgressDialogRemove)
                .setTitle(R.string.modes_delete_dialog_title)
                .setMessage(String.format(context.getString(R.string.modes_delete_active_dialog_message), modeName))
                .setPositiveButton(R.string.modes_delete_dialog_deactivate, (dialog, which) -> deleteMode(position, true))
                .setNeutralButton(R.string.dialog_action_cancel, (dialog, which) -> dialog.cancel())
                .setNegativeButton(R.string.dialog_action_delete, (dialog, which) -> deleteMode(position, false))
                .create();
    }

    public boolean isDeleting() {
        return deleting;
    }

    public void setDeleting(boolean deleting) {
        this.deleting = deleting;
    }
}
