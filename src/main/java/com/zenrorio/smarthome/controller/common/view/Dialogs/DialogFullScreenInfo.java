/*
 * Base class for full-screen info hints. Subclasses pass a title, a text and a preference key,
 * onCreateView inflates a shared layout, and initialiseUI fills it, dims the window and wires the
 * confirm button. A boolean per key in app-private SharedPreferences decides whether a hint shows,
 * and confirming the hint writes false under that key so later checks skip it. checkDialogIsShown
 * stops a second copy from being stacked under the same tag.
 */
package com.zenrorio.smarthome.controller.common.view.Dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.FullScreenDialogFragment;

public abstract class DialogFullScreenInfo extends FullScreenDialogFragment {


    /**
     * A key that was never written counts as "show", so each hint appears the first time it is
     * requested.
     */
    private static final boolean DEFAULT_SHOW_HINT_VALUE = true;

    // Info about dialog fragment
    protected Dialog dialogFragment;

    // UI elements
    protected TextView tvTitle;
    protected TextView tvText;
    protected Button btnPositive;

    // SharedPreferences key
    protected String preferenceKey;

    // Additional info
    protected int titleId;
    protected int mainTextId;

    public DialogFullScreenInfo(int titleId, int mainTextId, String preferenceKey) {
        super();
        this.titleId = titleId;
        this.mainTextId = mainTextId;
        this.preferenceKey = preferenceKey;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params are not resolved against any
        // container.
        View v = inflater.inflate(R.layout.fragment_dialog_highlight_info, null);

        tvTitle = v.findViewById(R.id.tvTitle);
        tvText = v.findViewById(R.id.tvText);
        btnPositive = v.findViewById(R.id.btnPositive);

        // Stored before initialiseUI, which uses it for the window background and for the dismiss
        // call.
        dialogFragment = getDialog();

        initialiseUI();
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    protected void initialiseUI() {

        if (dialogFragment != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
            // Alpha 89 out of 255 gives roughly 35% opaque black behind the content.
            colorDrawable.setAlpha(89);
            dialogFragment.getWindow().setBackgroundDrawable(colorDrawable);
        }

        tvTitle.setText(getString(titleId));

        tvText.setText(getString(mainTextId));

        // Dismisses first, then stores false under preferenceKey, so checkNeedShowHint returns
        // false for this key from then on.
        btnPositive.setOnClickListener(view -> {
            dialogFragment.dismiss();
            resetShowHintDialogValue(preferenceKey);
        });
    }

    protected static boolean checkNeedShowHint(String prefKey) {
        // Uses the same file name and mode as resetShowHintDialogValue; both must match for the
        // flag written there to be read here.
        SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(prefKey, DEFAULT_SHOW_HINT_VALUE);
    }

    protected void resetShowHintDialogValue(String prefKey) {
        SharedPreferences sharedPreferences = Application.getContext().getSharedPreferences("NAME_PREFERENCE_FOR_APP", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(prefKey, false);
        // commit writes synchronously and returns a success flag, which is not checked here.
        editor.commit();
    }

    protected static boolean checkDialogIsShown(FragmentManager fm, String tag) {
        // A non-null result means a fragment with this tag is already in the manager, for example
        // one that was shown and not yet dismissed.
        return fm.findFragmentByTag(tag) != null;
    }
}
