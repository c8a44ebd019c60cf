/*
 * View contract that FrAssistantPhrase implements so that its model can drive the phrase screen:
 * progress states, the phrase text, the countdown value, the expired and error states, and the
 * retry button's listener.
 */
package com.zenrorio.smarthome.assistant.alice.view;

import android.view.View;

import com.zenrorio.smarthome.common.ui.ISmhView;

public interface IAssistantPhraseView extends ISmhView {
    void showProgress(boolean visible);
    void showNewPhraseWaitProgress(boolean visible);
    void setSecretPhrase(String senract);
    void setTimerProgressValue(int position);
    void showExpire(boolean show);
    void showError(boolean show);
    void setErrorMessage(String message);
    void setRetryClickEvent(View.OnClickListener listener);
}
