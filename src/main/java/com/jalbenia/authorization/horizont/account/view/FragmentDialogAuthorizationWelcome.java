/*
 * Full-screen welcome dialog with two buttons: the positive one asks the host router activity to
 * open the zero step with an empty bundle and then closes, the negative one only closes.
 * onCreateView inflates the layout and finds both buttons before running the toolbar and UI setup
 * hooks, which need those buttons.
 */
package com.jalbenia.authorization.horizont.account.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.zenrorio.smarthome.common.ui.FullScreenDialogFragment;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.jalbenia.authorization.horizont.R;

public class FragmentDialogAuthorizationWelcome
                         extends FullScreenDialogFragment {

    private Button positiveButton, negativeButton;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,  Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_dialog_authorization_welcome, null);
        // Both buttons share the inner id btnBottomActionButton, so each is looked up inside its
        // own container; a lookup straight on v would find the same button twice.
        positiveButton = v.findViewById(R.id.vActionButton).findViewById(R.id.btnBottomActionButton);
        negativeButton = v.findViewById(R.id.vActionButtonSecondary).findViewById(R.id.btnBottomActionButton);
        initialiseToolbar();
        initialiseUI();
        return v;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Closes the dialog and returns false; the negative button reuses it.
     */
    public boolean onBackPressed() {
        dismiss();
        return false;
    }

    protected void initialiseToolbar() {
    }

    protected void initialiseUI() {
        positiveButton.setText(R.string.authorization_welcome_button_positive);
        positiveButton.setOnClickListener(v -> {
            ISmhRouterActivity activity = getISmhRouterActivity();
            // Without a router activity the click does nothing and the dialog stays open.
            if (activity != null) {
                activity.getiSmhCoreRouter().viewZeroStep(new Bundle());
                dismiss();
            }
        });

        negativeButton.setText(R.string.authorization_welcome_button_negative);
        negativeButton.setOnClickListener(v -> {
            onBackPressed();
        });
    }
}
