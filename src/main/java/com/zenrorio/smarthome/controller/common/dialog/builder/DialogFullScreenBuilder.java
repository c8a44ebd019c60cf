/*
 * Fluent builder for the full-screen dialog: the setters record a title, main text, image id and
 * two button labels with their actions, and create passes all of them to a new
 * TemplateDialogFullScreenFragment. Each value not set keeps its default, which is an empty
 * string, the id 0 or a no-op Runnable. Setters can be called in any order and more than once, and
 * the last call wins.
 */
package com.zenrorio.smarthome.controller.common.dialog.builder;

import com.zenrorio.smarthome.controller.common.dialog.fragment.TemplateDialogFullScreenFragment;

public class DialogFullScreenBuilder  {

    private String title = "";
    private String text = "";

    /**
     * Stays 0 unless setImageId is called.
     */
    private int id;

    private String textPrimaryButton = "";
    private String textSecondaryButton = "";

    private Runnable btnPrimaryAction = () -> {};
    private Runnable btnSecondaryAction= () -> {};

    public DialogFullScreenBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    public DialogFullScreenBuilder setMainText(String text) {
        this.text = text;
        return this;
    }

    public DialogFullScreenBuilder setImageId(int id) {
        this.id = id;
        return this;
    }


    /**
     * The label is always replaced, even with null, but a null action leaves the current action in
     * place, which is the no-op unless one was set earlier.
     */
    public DialogFullScreenBuilder setPrimaryButton(String btnTxt, Runnable btnAction) {
        textPrimaryButton = btnTxt;
        if (btnAction !=null) {
            btnPrimaryAction = btnAction;
        }
        return this;
    }

    public DialogFullScreenBuilder setSecondaryButton(String btnTxt, Runnable btnAction) {
        textSecondaryButton = btnTxt;
        if (btnAction !=null) {
            btnSecondaryAction = btnAction;
        }
        return this;
    }

    public TemplateDialogFullScreenFragment create(){
        return new TemplateDialogFullScreenFragment(title, text, id, textPrimaryButton, btnPrimaryAction, textSecondaryButton, btnSecondaryAction);
    }
}
