/*
 * Dialog fragment whose body is a title followed by one stacked block per DialogElement.
 * onCreateView inflates the body and sets the title before generateDialogBody runs, because the
 * first block is constrained to the title's bottom and every block is added to that body. Each
 * later block is anchored below the one before it, so list order is the top-to-bottom order on
 * screen.
 */
package com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

import java.util.ArrayList;
import java.util.List;

public class TemplateDialogFragmentMultipleBlocksFullFragment extends AbstractMultipleBlockDialog {

    /**
     * Root of the inflated body. It is set in onCreateView and is the parent for every block in
     * generateDialogBody.
     */
    private ConstraintLayout layout;
    private String textTitle = "";
    /**
     * Defaults to an empty list, so the no-argument constructor yields only an empty title and no
     * blocks.
     */
    private List<DialogElement> arrayListElements = new ArrayList<>();
    private TextView title;

    public TemplateDialogFragmentMultipleBlocksFullFragment() {
    }

    /**
     * The title and elements are kept only in fields, not in the fragment's arguments Bundle.
     */
    public TemplateDialogFragmentMultipleBlocksFullFragment(String textTitle, List<DialogElement> arrayListElements) {
        this.textTitle = textTitle;
        this.arrayListElements = arrayListElements;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null root, the root element's layout_ attributes are not resolved against any
        // container.
        layout = (ConstraintLayout) inflater.inflate(R.layout.dialog_full_fragment_body, null);
        title = layout.findViewById(R.id.dialogTitle);
        title.setText(textTitle);
        generateDialogBody(inflater);
        return layout;
    }


    @Override
    protected void generateDialogBody(LayoutInflater inflater) {
        ConstraintSet set = new ConstraintSet();
        ConstraintLayout prevIterationView = null;
        for (int i = 0; i < arrayListElements.size(); i++) {
            ConstraintLayout elements =
                    (ConstraintLayout) inflater.inflate(R.layout.fragment_controller_activate_dialog_element, layout, false);
            // ConstraintSet addresses views by id, and every block comes from the same layout
            // resource, so each block needs its own generated id.
            elements.setId(View.generateViewId());
            // Index 0 puts each new block first in child order. Its position on screen comes only
            // from the constraints set below.
            layout.addView(elements, 0);
            // Cloned after addView so the set includes the new block. applyTo then rewrites the
            // constraints of all children.
            set.clone(layout);
            if (prevIterationView == null) {
                // Margins given to connect are in pixels, so the first block sits 19 px below the
                // title.
                set.connect(elements.getId(), ConstraintSet.TOP, title.getId(), ConstraintSet.BOTTOM, 19);
            } else {
                set.connect(elements.getId(), ConstraintSet.TOP, prevIterationView.getId(), ConstraintSet.BOTTOM, 0);
            }
            set.connect(elements.getId(), ConstraintSet.START, layout.getId(), ConstraintSet.START, 0);
            fillCurrentBlock(elements, arrayListElements.get(i));
            set.applyTo(layout);
            prevIterationView = elements;
        }
    }


}
