/*
 * Shows the screen that confirms a voice assistant was created, with a subtitle whose trailing
 * link opens the command list and a button that leads back to the assistant list. The fragment
 * creates its AssistantCreateDoneModel in onCreate, finds its views in onCreateView and then fills
 * them through initialiseUI, which first has the model read the arguments. Both the Done button
 * and the back key route to the assistant list through the activity's VA router.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.model.AssistantCreateDoneModel;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrAssistantCreateDone extends SmhFragment implements IAssistantCreateDoneView {
    private String TAG = "Test";

    /**
     * Created in onCreate, before onCreateView, so initialiseUI can call it without a null check.
     */
    private AssistantCreateDoneModel model;

    private TextView tvSubtitle;
    private Button actionButton;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new AssistantCreateDoneModel(this);
        // Required for onCreateOptionsMenu to be called, where the menu is emptied.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fr_assistant_create_done, container, false);
        tvSubtitle = v.findViewById(R.id.tvAssistantCreateDoneSubtitle);
        actionButton = v.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        // initialiseUI runs again from onViewCreated; each run resets the same text and replaces
        // the button listener, so repeating it still leaves a single listener.
        initialiseUI();
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialiseUI();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears items left by the activity or earlier screens so this screen shows no toolbar
        // actions.
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiVARouter().viewAssistantList();
        }
        return false;
    }

    // =============================================================================================
    // Region UI

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.va_create_toolbar_title);
    }

    @Override
    protected void initialiseUI() {
        model.readArguments();

        tvSubtitle.setText(getEmptyStateSubtitle(), TextView.BufferType.SPANNABLE);
        tvSubtitle.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight hides the colour LinkMovementMethod paints over the link while
        // it is pressed.
        tvSubtitle.setHighlightColor(Color.TRANSPARENT);

        if (actionButton != null) {
            actionButton.setText(R.string.device_updates_update_action_button_done);
            actionButton.setOnClickListener(v -> {
                onBackPressed();
            });
        }
    }

    private SpannableString getEmptyStateSubtitle() {
        String subtitleText = getString(R.string.va_create_done_subtitle_text);
        // The link span starts where the plain text ends; for example a 5-character text plus "
        // Open" gives a span from 5 to 10, so the joining space is part of the link.
        int clickableSpanStartIndex = subtitleText.length();
        subtitleText += " " + getString(R.string.va_create_done_subtitle_link);
        int clickableSpanStopIndex = subtitleText.length();

        SpannableString spannableSubtitle = new SpannableString(subtitleText);

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                getiSmhRouterActivity().getiVARouter().viewVACommandList();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // Keeps the link colour from the default ClickableSpan drawing but removes its
                // underline.
                ds.setUnderlineText(false);
            }
        };

        spannableSubtitle.setSpan(clickableSpan, clickableSpanStartIndex, clickableSpanStopIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableSubtitle;
    }

    // endregion
}
