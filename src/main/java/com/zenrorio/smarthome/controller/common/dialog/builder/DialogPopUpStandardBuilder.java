/*
 * Fluent builder for the standard pop-up dialog: the setters record a title, a body text and
 * positive and negative buttons, and create passes them to a new TemplateDialogPopUp. Unset values
 * default to an empty string, or to a no-op Runnable for the actions, and the last call to each
 * setter wins.
 */
package com.zenrorio.smarthome.controller.common.dialog.builder;

import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogPopUp;

public class DialogPopUpStandardBuilder  {

    private String title = "";
    private String text = "";

    private String btnPositiveText = "";
    private String btnNegativeText = "";

    private Runnable btnPositiveAction = () -> {};
    private Runnable btnNegativeAction = () -> {};

    public DialogPopUpStandardBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogPopUpStandardBuilder setText(String text) {
        this.text = text;
        return this;
    }


    /**
     * The label is stored as given, with no trimming, while a null action leaves the previous one
     * in place.
     */
    public DialogPopUpStandardBuilder setPositiveButton(String btnPositiveText, Runnable btnPositiveAction) {
        this.btnPositiveText = btnPositiveText;
        if (btnPositiveAction !=null) {
            this.btnPositiveAction = btnPositiveAction;
        }
        return this;
    }

    /**
     * Follows the same rule as the positive button, storing the label as given and ignoring a null
     * action.
     */
    public DialogPopUpStandardBuilder setNegativeButton(String btnNegativeText,  Runnable btnNegativeAction) {
        this.btnNegativeText = btnNegativeText;
        if (btnNegativeAction !=null) {
            this.btnNegativeAction = btnNegativeAction;
        }
        return this;
    }

    public TemplateDialogPopUp create(){
        return new TemplateDialogPopUp(title, text,
                btnPositiveText, btnPositiveAction,
                btnNegativeText, btnNegativeAction);
    }
}
