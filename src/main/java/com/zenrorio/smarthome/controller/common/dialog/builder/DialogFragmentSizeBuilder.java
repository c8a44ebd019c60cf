/*
 * Small fluent builder for the full-fragment multiple-block dialog: the setters record a title and
 * a list of DialogElement blocks, and create passes both to a new
 * TemplateDialogFragmentMultipleBlocksFullFragment. If a setter is not called, its default is
 * used, which is an empty title or an empty list.
 */
package com.zenrorio.smarthome.controller.common.dialog.builder;

import com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks.TemplateDialogFragmentMultipleBlocksFullFragment;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

import java.util.ArrayList;
import java.util.List;

public class DialogFragmentSizeBuilder {

    private String title = "";

    private List<DialogElement> arrayListElements = new ArrayList<>();


    public DialogFragmentSizeBuilder setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so changes the caller makes to that
     * list before create are seen by create.
     */
    public DialogFragmentSizeBuilder setDataBlocks(List<DialogElement> arrayListElements) {
        this.arrayListElements = arrayListElements;
        return this;
    }

    public TemplateDialogFragmentMultipleBlocksFullFragment create(){
        return new TemplateDialogFragmentMultipleBlocksFullFragment(title, arrayListElements);
    }
}
