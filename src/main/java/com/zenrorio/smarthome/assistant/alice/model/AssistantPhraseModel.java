/*
 * Drives the pairing-phrase screen for one voice assistant taken from the view's arguments.
 * onUILoaded either shows the existing phrase through setTimer or first posts a request for a new
 * phrase. After such a post, checkStatusBeforePhrase polls the server list every 3 seconds until
 * the assistant's status becomes 2 or 3. setTimer shows the token, starts a one-shot expiry timer
 * and switches to checkStatusPhraseReceived, which polls until status 3 or 1 or until the phrase
 * expires. Four Disposables hold the running work, and stopSubscription disposes all of them on
 * each terminal path and on back.
 */
package com.zenrorio.smarthome.assistant.alice.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;
import com.zenrorio.smarthome.assistant.alice.util.VoiceAssistantDataWrapper;
import com.zenrorio.smarthome.assistant.alice.view.IAssistantPhraseView;
import com.zenrorio.smarthome.common.rest.SMHServerException;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class AssistantPhraseModel {
    private final String TAG = "Test";

    private IAssistantPhraseView view;

    /**
     * Holds whichever 3-second polling loop is active; both polling methods store into it, and
     * checkStatusPhraseReceived disposes the previous loop first.
     */
    private Disposable vaRequestTimer;

    /**
     * One-shot timer that ends the phrase's lifetime; checkStatusPhraseReceived restarts it
     * through setTimer when it is null or disposed.
     */
    private Disposable phraseExpireTimer;

    private Disposable requestNewCodeSubscription;

    /**
     * Set only from the retry button. A new retry starts only while this is null or disposed, so
     * repeated taps do not run the action twice.
     */
    private Disposable retrySubscription;

    /**
     * Read from the arguments, then updated in place from server data; the methods below use it
     * without a null check.
     */
    private IVoiceAssistant voiceAssistant;

    /**
     * True only when there are no arguments; when arguments exist but lack the key it becomes
     * false.
     */
    private boolean skipProgressStep = true;


    //==============================================================================================
    public AssistantPhraseModel(IAssistantPhraseView view) {
        this.view = view;

        Bundle bundle = view.getArguments();
        if (bundle != null) {
            voiceAssistant = bundle.getParcelable("KEY_ID_VA_OBJECT");
            skipProgressStep = bundle.getBoolean("KEY_ID_CREATED_VA_PHRASE_SKIP_PROGRESS", false);
        }
    }

    //==============================================================================================
    public void setTimer() {
        IAssistantPhraseView phraseView = this.view;
        if (phraseView == null) {
            return;
        }

        // Uses voiceAssistant from the arguments and resets the view to the "phrase shown" state
        // before the timer starts.
        phraseView.setSecretPhrase(voiceAssistant.getToken());

        phraseView.setTimerProgressValue(getTimerProgressValue());

        phraseView.showProgress(false);

        phraseView.showNewPhraseWaitProgress(false);

        phraseView.showExpire(false);

        int expireTime = getExpireTime();

        // getExpireTime returns -1 when the assistant has no expire time, so in that case neither
        // the expiry timer nor the phrase polling starts.
        if (expireTime <= 0) {
            Log.e(TAG, "assistant. set phrase expire timer error: wrong expire time - " + expireTime);
            return;
        }


        // Fires once after expireTime seconds, for example 120 seconds for an expire time of 120.
        // It then stops the polling loop and shows the expired state.
        phraseExpireTimer = Observable.timer(expireTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(() -> {
                    Utils.stopSubscription(vaRequestTimer);

                    IAssistantPhraseView phraseUpd_view = this.view;

                    if (phraseUpd_view != null) {
                        phraseUpd_view.showExpire(true);
                    }

                })
                .subscribe();

        // Polling starts only after the expiry timer exists, so the restore check in
        // checkStatusPhraseReceived finds a live timer and does not re-enter setTimer.
        checkStatusPhraseReceived();
    }

    public boolean checkStatusBeforePhrase() {
        // Observable.interval emits first after 3 seconds and then every 3 seconds. Each tick
        // fetches the full assistant list, finds the assistant by name and copies the server
        // fields into it.
        vaRequestTimer = Observable.interval(3, TimeUnit.SECONDS)
                .flatMap(o -> ConnectionService.getInstance().getVoiceAssistantList())
                .retryWhen(o -> ConnectionService.checkRetry(o, view.getContext()))
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    boolean name = false;

                    for (VoiceAssistantServerDto voiceAssistantServerDto: list) {
                        if (voiceAssistant.getName().equals(voiceAssistantServerDto.getName())) {
                            VoiceAssistantDataWrapper.updateVoiceAssistantFromTransferDto(voiceAssistant, voiceAssistantServerDto);

                            name = true;
                            break;
                        }
                    }

                    // No server entry has the same name; after this toast, the doOnNext below
                    // stops everything and returns to the list.
                    if (!name) {
                        Utils.showErrorToast(R.string.va_edit_request_phrase_error);
                    }

                    return name;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

                    if (!o) {
                        stopSubscription();
                        iSmhRouterActivity.getiVARouter().viewAssistantList();
                    } else {
                        beforePhraseChangeStep(iSmhRouterActivity);
                    }
                })
                .onErrorReturn(t -> {
                    Log.e(TAG, "assistant. check status before phrase error: " +t);

                    Utils.stopSubscription(vaRequestTimer);

                    showRetryScreen(t, Observable.fromCallable(this::checkStatusBeforePhrase));

                    return false;
                })
                .doOnComplete( () -> {

                })
                .subscribe();

        // The constant true lets the method serve as the Callable<Boolean> that
        // Observable.fromCallable wraps for retries.
        return true;
    }

    private void beforePhraseChangeStep(ISmhRouterActivity iSmhRouterActivity) {
        switch (voiceAssistant.getStatus()) {
            //Change status to "Phrase generated"
            case 2:
                // This loop is disposed before setTimer starts the phrase-received polling, so
                // only one loop runs.
                Utils.stopSubscription(vaRequestTimer);
                setTimer();
                break;
            //Change status to "Token confirmed"
            case 3:
                stopSubscription();
                Utils.showMessageToast(R.string.va_create_phrase_success);
                iSmhRouterActivity.getiVARouter().viewAssistantList();
                break;
            default:
                Log.v(TAG, "assistant. check status before phrase. need more time");
                //Do nothing and go next step
                break;
        }
    }

    /**
     * Disposing first keeps a single polling loop when this is called from setTimer or a retry.
     */
    public boolean checkStatusPhraseReceived() {
        Utils.stopSubscription(vaRequestTimer);
        vaRequestTimer = Observable.interval(3, TimeUnit.SECONDS)
                .flatMap(o -> ConnectionService.getInstance().getVoiceAssistantList())
                .retryWhen(o -> ConnectionService.checkRetry(o, view.getContext()))
                .subscribeOn(Schedulers.io())
                .map(list -> {
                    boolean name = false;

                    for (VoiceAssistantServerDto voiceAssistantServerDto: list) {
                        if (voiceAssistant.getName().equals(voiceAssistantServerDto.getName())) {
                            VoiceAssistantDataWrapper.updateVoiceAssistantFromTransferDto(voiceAssistant, voiceAssistantServerDto);

                            name = true;
                            break;
                        }
                    }

                    // Unlike checkStatusBeforePhrase, a missing name shows no toast here; the
                    // doOnNext treats it as an expired phrase.
                    return name;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    // Restores the expiry timer when the earlier one is gone, as the log text puts
                    // it, after the app was in the background. setTimer in turn calls this method,
                    // which replaces the loop that is currently running.
                    if (getExpireTime() > 0 && (phraseExpireTimer == null || phraseExpireTimer.isDisposed())) {
                        Log.i(TAG, "assistant. check status phrase input. restore timer after application background");
                        setTimer();
                    }

                    ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

                    if (!o) {
                        stopSubscription();
                        view.showExpire(true);
                    } else {
                        phraseReceivedChangeStep(iSmhRouterActivity);
                    }
                })
                .onErrorReturn(t -> {
                    Log.e(TAG, "assistant. check status phrase input error: " +t);

                    Utils.stopSubscription(vaRequestTimer);

                    showRetryScreen(t, Observable.fromCallable(this::checkStatusPhraseReceived));

                    return false;
                })
                .doFinally( () -> {

                })
                .subscribe();

        return true;
    }

    private void phraseReceivedChangeStep(ISmhRouterActivity iSmhRouterActivity) {
        // Status 3 finishes pairing on the done screen. Status 1 returns to the list with an
        // error. Any other status keeps polling and refreshes the progress bar from the latest
        // expire time.
        switch (voiceAssistant.getStatus()) {
            //Change status to "Token confirmed"
            case 3:
                stopSubscription();
                iSmhRouterActivity.getiVARouter().viewAssistantCreateDone();
                break;
            //Change status to "Pairing failed"
            case 1:
                stopSubscription();
                Utils.showErrorToast(R.string.va_edit_request_phrase_input_error);
                iSmhRouterActivity.getiVARouter().viewAssistantList();
                break;
            default:
                Log.v(TAG, "assistant. check status phrase received. need more time");
                //Do nothing and go next step

                IAssistantPhraseView phraseView = this.view;
                if (phraseView != null) {
                    phraseView.setTimerProgressValue(getTimerProgressValue());
                }

                break;
        }
    }

    //==============================================================================================
    public boolean requestNewPhrase() {
        // Only name and sign are sent. After a successful post these same local fields are copied
        // back into voiceAssistant; the value the post emits is ignored.
        VoiceAssistantServerDto localDto = new VoiceAssistantServerDto();

        localDto.setName(voiceAssistant.getName());
        localDto.setSign(voiceAssistant.getSign());


        requestNewCodeSubscription = ConnectionService.getInstance().postVoiceAssistant(localDto)
                .subscribeOn(Schedulers.io())
                .retryWhen(o -> ConnectionService.checkRetry(o, view.getContext()))
                .map(o -> {
                    VoiceAssistantDataWrapper.updateVoiceAssistantFromTransferDto(voiceAssistant, localDto);

                    return true;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(o -> {
                    // Once the post succeeds, polling waits for the server to report status 2 or
                    // 3.
                    checkStatusBeforePhrase();
                })
                .onErrorReturn(t -> {
                    Log.e(TAG, "assistant. get new phrase input error: " +t);

                    showRetryScreen(t, Observable.fromCallable(this::requestNewPhrase));

                    return false;
                })
                .subscribe();

        return true;
    }

    /**
     * Only SMHServerException changes the screen; any other throwable is only logged by the
     * caller. Error code 3 stops all work and returns to the list. Other codes show the server
     * message with a retry button that runs nextAction.
     */
    private void showRetryScreen(Throwable throwable, Observable<Boolean> nextAction) {
        if (throwable instanceof SMHServerException) {
            SMHServerException exception = (SMHServerException) throwable;

            String text = exception.getMessage();

            if (exception.getCode() == 3) {
                Utils.showCustomServerErrorToast(throwable);

                stopSubscription();

                if (view != null) {
                    ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

                    if (iSmhRouterActivity != null) {
                        iSmhRouterActivity.getiVARouter().viewAssistantList();
                    }
                }

            } else {
                if (view != null) {
                    view.setErrorMessage(text);
                    view.showError(true);

                    view.setRetryClickEvent(
                            v -> {
                                if (retrySubscription == null || retrySubscription.isDisposed())
                                    retrySubscription = nextAction
                                            .onErrorReturn(t -> {
                                                Log.e(TAG, "assistant. phrase retry error: " + throwable);
                                                return false;
                                            })
                                            .doFinally(() -> view.showError(false)).subscribe();
                            }
                    );
                }
            }
        }
    }

    //==============================================================================================
    public void onUILoaded() {
        // True means the phrase already exists, so the countdown starts at once; false posts a
        // request for a new phrase first.
        if (skipProgressStep) {
            setTimer();
        } else {
            requestNewPhrase();
        }
    }

    public void stopSubscription() {
        Utils.stopSubscription(vaRequestTimer);
        Utils.stopSubscription(phraseExpireTimer);
        Utils.stopSubscription(requestNewCodeSubscription);
        Utils.stopSubscription(retrySubscription);
    }

    public void backEvent(){
        // Disposing all work before leaving stops later polling callbacks from navigating or
        // updating the view.
        stopSubscription();

        Bundle bundle = view.getArguments();
        if (bundle == null) {
            bundle = new Bundle();
        }

        bundle.putParcelable("KEY_ID_VA_OBJECT", voiceAssistant);

        ISmhRouterActivity iSmhRouterActivity = view.getiSmhRouterActivity();

        if (iSmhRouterActivity != null) {
            iSmhRouterActivity.getiVARouter().viewAssistantList();
        }
    }

    private int getExpireTime() {
        // -1 marks "no expire time", which every caller treats as not positive.
        int expireTime = -1;

        if (voiceAssistant.getExpireTime() != null) {
            expireTime = voiceAssistant.getExpireTime();
        }

        return expireTime;
    }

    private int getTimerProgressValue() {
        int finalValue = 0;

        int expireTime = getExpireTime();

        if (expireTime > 0) {
            // share of the 300-second token timeout, in percent
            finalValue = (expireTime * 100 / 300);
        }

        return finalValue;
    }

    public boolean isSkipProgressStep() {
        return skipProgressStep;
    }
}
