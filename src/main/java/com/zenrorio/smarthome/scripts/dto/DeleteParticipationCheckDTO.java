/*
 * Immutable result that says whether a delete may go ahead, together with a title and message for
 * a dialog. The single-argument constructor leaves both texts at their empty-string defaults.
 */
package com.zenrorio.smarthome.scripts.dto;

public class DeleteParticipationCheckDTO {
    private boolean canDelete = false;
    private String dialogTitle = "";
    private String dialogMessage = "";

    public DeleteParticipationCheckDTO(boolean canDelete) {
        this.canDelete = canDelete;
    }

    public DeleteParticipationCheckDTO(boolean canDelete, String dialogTitle, String dialogMessage) {
        this.canDelete = canDelete;
        this.dialogTitle = dialogTitle;
        this.dialogMessage = dialogMessage;
    }

    public boolean isCanDelete() {
        return canDelete;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public String getDialogMessage() {
        return dialogMessage;
    }
}
