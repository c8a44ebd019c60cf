/*
 * Builds the body of a full-screen hint dialog from one layout. It labels two action buttons and
 * fills two repeated item blocks, each with a title, a description and an icon. onCreateView
 * inflates the layout and binds both buttons before initialiseUI runs, because initialiseUI writes
 * to those fields and searches the stored layout for the blocks. The secondary button closes the
 * dialog.
 */
package com.zenrorio.smarthome.controller.common.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.FullScreenDialogFragment;
import com.zenrorio.smarthome.common.ui.UIHelper;

public class ControllerActivateHintDialogFragment extends FullScreenDialogFragment {

    /**
     * Root of the inflated body, kept so initialiseUI can find the two item blocks under it.
     */
    private ConstraintLayout layout;

    private Button btnActionPrimary;
    private Button btnActionSecondary;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated first, because the button lookups and initialiseUI both need layout to be set.
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_controller_activate_dialog_body);
        btnActionPrimary = UIHelper.findButton(layout, R.id.vActionButtonPrimary);
        btnActionSecondary = UIHelper.findButton(layout, R.id.vActionButtonSecondary);

        initialiseUI();
        return layout;
    }

    private void initialiseUI() {
        btnActionPrimary.setText(getString(R.string.dialog_remote_access_button_positive));
        btnActionSecondary.setText(getString(R.string.dialog_remote_access_button_negative));

        // Both blocks use the same child ids (tvItemTitle, tvItemDescription, ivItemIcon), so each
        // child is searched inside its block view and not the whole layout. A search of the whole
        // layout would find the first block's children twice.
        View blockRemoteControl = layout.findViewById(R.id.blockRemoteControl);
        TextView tvItemTitle = blockRemoteControl.findViewById(R.id.tvItemTitle);
        tvItemTitle.setText(R.string.dialog_remote_access_block_remote_title);

        TextView tvItemDescription = blockRemoteControl.findViewById(R.id.tvItemDescription);
        tvItemDescription.setText(R.string.dialog_remote_access_block_remote_description);

        ImageView ivItemIcon = blockRemoteControl.findViewById(R.id.ivItemIcon);
        ivItemIcon.setImageResource(R.drawable.ic_dialog_control_remote);


        // Same lookups as above, scoped to the second block, with the local variables reused for
        // its children.
        View blockGuesInvite = layout.findViewById(R.id.blockGuesInvite);
        tvItemTitle = blockGuesInvite.findViewById(R.id.tvItemTitle);
        tvItemTitle.setText(R.string.dialog_remote_access_block_invite_title);

        tvItemDescription = blockGuesInvite.findViewById(R.id.tvItemDescription);
        tvItemDescription.setText(R.string.dialog_remote_access_block_invite_description);

        ivItemIcon = blockGuesInvite.findViewById(R.id.ivItemIcon);
        ivItemIcon.setImageResource(R.drawable.ic_dialog_visitors);


        btnActionPrimary.setOnClickListener(v -> {

        });
        // The secondary button only dismisses the dialog.
        btnActionSecondary.setOnClickListener(v -> dismiss());

    }

}
