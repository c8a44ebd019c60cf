/*
 * Pop-up dialog fragment that wraps a column of DialogElement blocks in an AlertDialog with
 * optional positive and negative buttons. onCreateDialog inflates the container, fills it through
 * generateDialogBody, then hands it to the builder as the dialog's custom view. A button is added
 * only when its text is non-empty, and a click runs that button's Runnable and then dismisses the
 * fragment.
 */
package com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

import java.util.ArrayList;
import java.util.List;

public class TemplateDialogPopUpMultipleBlocks extends AbstractMultipleBlockDialog {
    /**
     * Container for the blocks. It is created in onCreateDialog before generateDialogBody, which
     * adds every block to it.
     */
    private ConstraintLayout parentLayout;
    private List<DialogElement> arrayListDialogElements;
    private String title = "";
    private String positiveButtonText = "";
    private String negativeButtonText = "";
    /**
     * Empty default actions mean the no-argument constructor never leaves an action null. With its
     * empty texts, that instance also shows no buttons.
     */
    private Runnable positiveButtonAction = () -> {
    };
    private Runnable negativeButtonAction = () -> {
    };


    public TemplateDialogPopUpMultipleBlocks() {
        this.arrayListDialogElements = new ArrayList<>();
    }

    /**
     * These Runnables replace the empty defaults. Passing null together with a non-empty button
     * text would throw a NullPointerException when that button is clicked.
     */
    public TemplateDialogPopUpMultipleBlocks(String titleDialog, List<DialogElement> arrayListDialogElementsInput, String textButtonPositive, Runnable positiveButtonAction, String textButtonNegative, Runnable negativeButtonAction) {
        this.title = titleDialog;
        this.arrayListDialogElements = arrayListDialogElementsInput;
        this.positiveButtonText = textButtonPositive;
        this.positiveButtonAction = positiveButtonAction;
        this.negativeButtonText = textButtonNegative;
        this.negativeButtonAction = negativeButtonAction;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // getContext() returns null while the fragment is detached, so this only works inside the
        // dialog lifecycle.
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        parentLayout = (ConstraintLayout) inflater.inflate(R.layout.dialog_multiple_block, null);
        // The body is filled before setView, so the builder receives the container with all its
        // blocks already laid out.
        generateDialogBody(inflater);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext())
                .setTitle(title)
                .setView(parentLayout);
        // An empty text means no positive button. For example, positive text "" with negative text
        // "Cancel" gives a dialog whose only button is Cancel.
        if (!positiveButtonText.equals("")) {
            builder.setPositiveButton(positiveButtonText, (dialog, id) -> {
                // The action runs before dismiss(), so it executes while the fragment is still
                // showing.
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

    @Override
    protected void generateDialogBody(LayoutInflater inflater) {
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout prevIterationView = null;
        for (int i = 0; i < arrayListDialogElements.size(); i++) {
            ConstraintLayout elements =
                    (ConstraintLayout) inflater.inflate(R.layout.fragment_controller_activate_dialog_element, parentLayout, false);
            elements.setId(View.generateViewId());
            parentLayout.addView(elements, 0);
            // Cloned after each addView so the set knows the new block's id. applyTo then rewrites
            // the constraints of every child.
            set.clone(parentLayout);
            if (prevIterationView == null) {
                // The title here belongs to the AlertDialog, not the container, so the first block
                // anchors to the container's own top edge with a 16 px margin.
                set.connect(elements.getId(), ConstraintSet.TOP, parentLayout.getId(), ConstraintSet.TOP, 16);
            } else {
                // Each later block hangs directly under the previous one with no gap, keeping the
                // list's order on screen.
                set.connect(elements.getId(), ConstraintSet.TOP, prevIterationView.getId(), ConstraintSet.BOTTOM, 0);
            }
            set.connect(elements.getId(), ConstraintSet.START, parentLayout.getId(), ConstraintSet.START, 0);
            fillCurrentBlock(elements, arrayListDialogElements.get(i));
            set.applyTo(parentLayout);
            prevIterationView = elements;
        }
    }
}
