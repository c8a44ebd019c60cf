/*
 * Base for dialogs that show a vertical list of blocks, each built from one DialogElement.
 * Subclasses inflate and position the block views in generateDialogBody, and call fillCurrentBlock
 * to put the element's icon, title and subtitle into each block.
 */
package com.zenrorio.smarthome.controller.common.dialog.fragment.MultipleBlocks;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.TextViewCompat;
import androidx.fragment.app.DialogFragment;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.controller.common.dialog.wrapper.DialogElement;

public abstract class AbstractMultipleBlockDialog extends DialogFragment {

    /**
     * Subclasses build and attach one block per element here. Their container layout must already
     * be inflated, because every block is added to it.
     */
    protected abstract void generateDialogBody(LayoutInflater inflater);

    /**
     * Expects curElement to contain the views tvItemTitle, tvItemDescription and ivItemIcon. A
     * title equal to the empty string switches the block to a one-line form.
     */
    public void fillCurrentBlock(ConstraintLayout curElement, DialogElement dialogElement) {
        TextView title = curElement.findViewById(R.id.tvItemTitle);
        TextView subtitle = curElement.findViewById(R.id.tvItemDescription);
        ImageView ivItemIcon = curElement.findViewById(R.id.ivItemIcon);
        // getIdImageIcon must be a drawable resource id. It is resolved through the application
        // context's resources with no theme.
        Drawable drawable = ResourcesCompat.getDrawable(Application.getContext().getResources(), dialogElement.getIdImageIcon(), null);
        ivItemIcon.setImageDrawable(drawable);
        // A null title would throw here, so elements must carry a non-null title, even if it is
        // empty.
        if (!dialogElement.getTitle().equals("")) {
            title.setText(dialogElement.getTitle());
            TextViewCompat.setTextAppearance(title, R.style.subtitle1);
            subtitle.setText(dialogElement.getSubtitle());
            TextViewCompat.setTextAppearance(title, R.style.subtitle1);
        } else {
            // With no title, the subtitle text goes into the title view, and the description view
            // is set to GONE so it takes no space.
            title.setText(dialogElement.getSubtitle());
            TextViewCompat.setTextAppearance(title, R.style.subtitle1);
            subtitle.setVisibility(View.GONE);

        }
    }
}
