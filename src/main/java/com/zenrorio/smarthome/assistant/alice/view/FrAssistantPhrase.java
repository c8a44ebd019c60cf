/*
 * Fragment screen that shows a generated secret phrase with a countdown bar, an expired state and
 * an error panel, acting as the view for AssistantPhraseModel. The model is built in onCreate and
 * then drives the screen through the IAssistantPhraseView methods. onCreateView binds the widgets
 * from three included sub-layouts before initialiseUI reads the model, and onViewCreated then
 * tells the model the UI is ready. onStop stops the model's subscription and marks the fragment as
 * backgrounded, so the next onStart asks the model to re-check whether the phrase was received.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.model.AssistantPhraseModel;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrAssistantPhrase extends SmhFragment implements IAssistantPhraseView {
    private final String TAG = "Test";
    /**
     * One shared span instance, laid over the whole phrase text when the phrase is shown as
     * expired.
     */
    private static final StrikethroughSpan STRIKE_THROUGH_SPAN = new StrikethroughSpan();
    private View stepProgress;
    private View phraseContainer;
    private View vaPhraseErrorContainer;
    private TextView tvPhraseHint;
    private TextView tvSecretPhrase;
    private ProgressBar pbTimerProgress;
    private Button newPhraseActionButton;
    private TextView tvVAPhraseErrorMessage;
    private Button errorActionButton;
    private AssistantPhraseModel model;
    /**
     * Set true in onStop and cleared in onStart and initialiseUI, so it is true only when the
     * fragment comes back after being stopped, not on its first start.
     */
    private boolean startFromBackground = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = new AssistantPhraseModel(this);
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The progress, phrase and error parts are separate included layouts, and both action
        // buttons use the same id, so each button must be looked up inside its own container
        // rather than from the root view.
        View view = inflater.inflate(R.layout.fr_assistant_phrase_common, null);

        stepProgress = view.findViewById(R.id.inAssistantPhraseGeneration);
        View phraseView = view.findViewById(R.id.inAssistantPhrase);
        tvPhraseHint = phraseView.findViewById(R.id.tvAssistantPhraseHint);
        phraseContainer = phraseView.findViewById(R.id.tvAssistantPhraseContainer);
        tvSecretPhrase = phraseView.findViewById(R.id.tvAssistantPhrase);
        pbTimerProgress = phraseView.findViewById(R.id.pbVAPhraseProgressbar);
        newPhraseActionButton = phraseView.findViewById(R.id.btnBottomActionButton);

        vaPhraseErrorContainer = view.findViewById(R.id.inAssistantPhraseError);
        tvVAPhraseErrorMessage =  vaPhraseErrorContainer.findViewById(R.id.tvDevUpdateDoneText);
        errorActionButton = vaPhraseErrorContainer.findViewById(R.id.btnBottomActionButton);

        initialiseToolbar();
        // initialiseUI calls model.isSkipProgressStep, so it relies on onCreate having already
        // created the model.
        initialiseUI();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        model.onUILoaded();
    }

    @Override
    public void onStart() {
        super.onStart();
        Log.d(TAG, "va phrase. onStart");
        // The status check runs only on a return from the background, because onStop stopped the
        // model's subscription.
        if (startFromBackground) {
            startFromBackground = false;
            if (model != null)
                model.checkStatusPhraseReceived();
        }
    }

    @Override
    public void onStop() {
        Log.d(TAG, "va phrase. onStop");
        if (model != null)
            model.stopSubscription();
        startFromBackground = true;
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        model.backEvent();
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.va_create_toolbar_title);
    }

    @Override
    protected void initialiseUI() {
        startFromBackground = false;
        // The generation progress step is shown unless the model says to skip it; for example,
        // isSkipProgressStep returning true hides it.
        showProgress(!model.isSkipProgressStep());

        if (newPhraseActionButton != null) {
            newPhraseActionButton.setText(R.string.va_create_phrase_button_repeat_text_new);
            // A tap first hides this button through showNewPhraseWaitProgress(true) and then asks
            // the model for a new phrase; showExpire(true) later makes it visible again.
            newPhraseActionButton.setOnClickListener(view -> {
                showNewPhraseWaitProgress(true);
                model.requestNewPhrase();
            });
        }

        if (errorActionButton != null) {
            errorActionButton.setText(R.string.va_create_error_action_button_title);
        }

    }

    @Override
    public void showProgress(boolean visible) {
        if (stepProgress != null) {
            stepProgress.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showNewPhraseWaitProgress(boolean visible) {
        if (visible) {
            if (newPhraseActionButton != null) {
                newPhraseActionButton.setVisibility(View.GONE);
            }
        } else {
            if (newPhraseActionButton != null) {
                newPhraseActionButton.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setSecretPhrase(String secretPhrase) {
        if (tvSecretPhrase != null) {
            SpannableString spannableString = new SpannableString(secretPhrase);
            tvSecretPhrase.setText(spannableString, TextView.BufferType.SPANNABLE);
        }
    }

    @Override
    public void setTimerProgressValue(int value) {
        Log.v(TAG, "va phrase. set progress value: " + value);
        // Only values from 1 to 100 reach the bar: 0, negative values or 101 leave it where it
        // was, while 40 is passed to setProgress.
        if (value > 100 || value <= 0) {
            return;
        }
        if (pbTimerProgress != null) {
            pbTimerProgress.setProgress(value);
        }
    }

    @Override
    public void showExpire(boolean show) {
        if (show) {
            // Unlike the other setters, this one uses the widgets without null checks, so it must
            // only be called after onCreateView has bound them.
            pbTimerProgress.setVisibility(View.INVISIBLE);
            newPhraseActionButton.setVisibility(View.VISIBLE);
            //Назначаем эффекты и показываем подсказку о том что фраза истекла
            setPhraseExpired(true);
            setExpireHint(true);
            showNewPhraseWaitProgress(false);
        } else {
            newPhraseActionButton.setVisibility(View.GONE);
            pbTimerProgress.setVisibility(View.VISIBLE);
            //Удаляем эффекты и показываем подсказку о том, как заменить фразу.
            setPhraseExpired(false);
            setExpireHint(false);
        }
    }

    @Override
    public void showError(boolean show) {
        if (vaPhraseErrorContainer != null) {
            vaPhraseErrorContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setErrorMessage(String message) {
        if (tvVAPhraseErrorMessage != null) {
            // A null message clears the text rather than passing null to setText.
            tvVAPhraseErrorMessage.setText(message == null ? "" : message);
        }
    }

    @Override
    public void setRetryClickEvent(View.OnClickListener listener) {
        // The click behaviour comes from the caller; initialiseUI only sets this button's title.
        if (errorActionButton != null) errorActionButton.setOnClickListener(listener);

    }

    public void setExpireHint(boolean isExpired) {
        if (tvPhraseHint != null) {
            tvPhraseHint.setText(isExpired ? R.string.va_create_phrase_hint_phrase_expire : R.string.va_create_phrase_hint_phrase_new);
        }
    }

    public void setPhraseExpired(boolean expired) {
        // The phrase is dimmed to 0.2 alpha when expired and shown at 0.87 otherwise.
        tvSecretPhrase.setAlpha(expired ? .2f : .87f);

        // toString drops any spans already on the text, so the phrase is always rebuilt as plain
        // text and only the expired branch adds the strike-through; calling this twice with true
        // still leaves a single span.
        String phrase = tvSecretPhrase.getText().toString();
        SpannableString spannableString = new SpannableString(phrase);
        if (expired) {
            spannableString.setSpan(
                    STRIKE_THROUGH_SPAN,
                    0,
                    spannableString.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        } else {
            spannableString = new SpannableString(phrase);
        }

        // BufferType.SPANNABLE lets the TextView keep the span when the text is set.
        tvSecretPhrase.setText(spannableString, TextView.BufferType.SPANNABLE);
    }
}
