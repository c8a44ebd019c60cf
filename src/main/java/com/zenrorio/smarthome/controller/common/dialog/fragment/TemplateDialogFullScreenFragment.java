/*
 * Full-screen dialog showing an optional image, a title, a body text and one or two bottom action
 * buttons. onCreateView inflates the layout, finds both buttons inside their containers and sets
 * the image if one was given. It then calls the hooks initialiseToolbar and initialiseUI in that
 * order. initialiseUI picks a two-button or a one-button layout, depending on whether both button
 * texts are non-empty. Both hooks read layout and the button fields that onCreateView sets, so
 * they must not run before it.
 */
package com.zenrorio.smarthome.controller.common.dialog.fragment;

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
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.FullScreenDialogFragmentKtln;

public class TemplateDialogFullScreenFragment extends FullScreenDialogFragmentKtln {

    private String title = "";
    private String text = "";
    private String textPrimaryButton = "";
    private String textSecondaryButton = "";
    private Runnable btnPrimaryAction = () -> {
    };
    private Runnable btnSecondaryAction = () -> {
    };
    /**
     * -1 means no image. Any other value is used as a drawable resource id.
     */
    private int idImage = -1;
    private int id;
    private ConstraintLayout layout;
    private Button btnPrimary;
    private Button btnSecondary;

    public TemplateDialogFullScreenFragment() {
    }

    /**
     * All values live only in fields. The no-argument constructor leaves empty texts, no image and
     * empty actions.
     */
    public TemplateDialogFullScreenFragment(String title, String text, int idImage, String textPrimaryButton, Runnable btnPrimaryAction, String textSecondaryButton, Runnable btnSecondaryAction) {
        this.title = title;
        this.text = text;
        this.idImage = idImage;
        this.textPrimaryButton = textPrimaryButton;
        this.btnPrimaryAction = btnPrimaryAction;
        this.textSecondaryButton = textSecondaryButton;
        this.btnSecondaryAction = btnSecondaryAction;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = (ConstraintLayout) inflater.inflate(R.layout.fragment_full_screen_dialog_template, null);
        // Both button containers hold a child with the same id, btnBottomActionButton, so each
        // button is looked up inside its own container rather than from the root.
        btnPrimary = layout.findViewById(R.id.vActionButton).findViewById(R.id.btnBottomActionButton);
        btnSecondary = layout.findViewById(R.id.vActionButtonSecondary).findViewById(R.id.btnBottomActionButton);
        if (idImage != -1) {
            ImageView icon = layout.findViewById(R.id.ivConnectEthernetReceiver);
            icon.setImageDrawable(ContextCompat.getDrawable(Application.getContext(), idImage));
        }

        // initialiseToolbar does nothing here and can be overridden. It runs before initialiseUI.
        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    protected void initialiseToolbar() {

    }

    protected void initialiseUI() {
        // The local title is the view and this.title is its text.
        TextView title = layout.findViewById(R.id.tvAuthWelcomeTitle);
        title.setText(this.title);
        TextView textView = layout.findViewById(R.id.tvAuthWelcomeSubTitle);
        textView.setText(this.text);
        // Two buttons appear only when both texts are non-empty. For example, primary "OK" with
        // secondary "" takes the else branch and shows OK alone.
        if (!textPrimaryButton.equals("") && !textSecondaryButton.equals("")) {
            btnPrimary.setText(this.textPrimaryButton);
            btnPrimary.setOnClickListener((view -> {
                btnPrimaryAction.run();
                this.dismiss();
            }));

            btnSecondary.setText(this.textSecondaryButton);
            btnSecondary.setOnClickListener((view -> {
                btnSecondaryAction.run();
                // The secondary button closes through onBackPressed, which dismisses the fragment
                // after its action has run.
                this.onBackPressed();
            }));
        } else {
            // Only the primary button is shown: pin it in place of the hidden secondary one
            ConstraintSet set = new ConstraintSet();
            set.clone(layout);
            View secondaryButton = layout.findViewById(R.id.vActionButtonSecondary);
            // The constraint refers to btnPrimary's id and to the secondary container's id, both
            // read through getId().
            set.connect(btnPrimary.getId(), ConstraintSet.BOTTOM, secondaryButton.getId(), ConstraintSet.TOP, 0);
            set.applyTo(layout);
            // Only the inner button of the secondary container is set GONE. The container itself
            // stays in the layout and keeps the constraint above.
            btnSecondary.setVisibility(View.GONE);
            btnPrimary.setText(this.textPrimaryButton);
            btnPrimary.setOnClickListener((view -> {
                btnPrimaryAction.run();
                this.dismiss();
            }));
        }
    }

    /**
     * Dismisses and returns false. The secondary button's listener ignores the return value.
     */
    public boolean onBackPressed() {
        this.dismiss();
        return false;
    }
}
