/*
 * Backs a screen that renames or deletes one voice assistant. readArguments loads the assistant
 * and the other assistants' names from the view's Bundle, and must run before edit or delete,
 * which both read the assistant's pair id. The view keeps currentName updated and asks for name
 * checks. After a successful update (edit) or any delete outcome, the model waits three seconds,
 * refetches the assistant list and compares pair ids. Only a confirmed change routes to the
 * assistant list. While a request runs, the disableUI flag and progress indicator stay on, and
 * edit and delete return early.
 */
package com.zenrorio.smarthome.assistant.alice.model;

import android.os.Bundle;
import android.util.Log;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.assistant.alice.dto.IVoiceAssistant;
import com.zenrorio.smarthome.assistant.alice.dto.VoiceAssistantServerDto;
import com.zenrorio.smarthome.assistant.alice.view.IAssistantEditView;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class AssistantEditModel {
    private final String TAG = "Test";

    private IAssistantEditView view;

    /**
     * Set when edit or delete starts a request and cleared by its error handler or confirmation
     * step; edit and delete return early while it is true.
     */
    private boolean disableUI;

    /**
     * Each is reassigned by the matching check method, so it ends up holding the confirmation
     * request rather than the first call.
     */
    private Disposable checkEditSubscription;
    private Disposable checkDeleteSubscription;

    private IVoiceAssistant voiceAssistant;

    /**
     * Starts empty, so edit refuses to run until a name has been read from arguments or typed.
     */
    private String currentName = "";

    /**
     * Names of the other assistants used for uniqueness checks; setCreatedVANames removes the
     * edited assistant's own name.
     */
    private List<String> createdAssistantNameList = new ArrayList<>();

    public AssistantEditModel(IAssistantEditView view) {
        this.view = view;
    }

    public void readArguments() {
        Bundle b = view.getArguments();
        if (b != null) {
            voiceAssistant = b.getParcelable("KEY_ID_VA_OBJECT");
            if (voiceAssistant != null) {
                currentName = voiceAssistant.getName();
            } else {
                Log.e(TAG, "assistant edit. error: no arguments to edit");
            }

            ArrayList<String> argumentNameList = b.getStringArrayList("KEY_ID_CREATED_VA_NAME_LIST");
            // Runs after currentName is set so the assistant's own name is dropped from the list;
            // the other order would only try to remove an empty string.
            setCreatedVANames(argumentNameList);
        }
    }

    public void edit() {
        //if not finished the previous process
        if (disableUI) {
            Log.w(TAG, "assistant edit. error: waiting for another process");
            return;
        }

        if (currentName.isEmpty()) {

            Utils.showMessageToast(R.string.va_create_name_empty_name_message);
            return;
        }

        // A name clash only matters when the name changed. Editing Kitchen with others Hall and
        // Porch, typing Hall shows the existing-name toast, while keeping Kitchen goes through
        // because it equals the stored name.
        if (!voiceAssistant.getName().equals(currentName)
                && createdAssistantNameList.contains(currentName)) {

            Utils.showMessageToast(R.string.va_create_name_existing_name_message);
            return;
        }

        // Progress and the flag are set before subscribing, so a second tap during the request is
        // ignored.
        view.showProgress(true);
        disableUI = true;

        // The server object carries the new name and the unchanged sign.
        VoiceAssistantServerDto voiceAssistantSeverDto = new VoiceAssistantServerDto();
        voiceAssistantSeverDto.setName(currentName);
        voiceAssistantSeverDto.setSign(voiceAssistant.getSign());

        // Runs the update on an io thread with retries driven by ConnectionService.checkRetry,
        // waits three seconds after success, then calls checkEditResult. Observable.timer emits on
        // RxJava's computation scheduler, so that call starts from there. checkEditResult only
        // launches the confirmation request and returns true, so the real outcome is handled
        // inside it.
        checkEditSubscription = ConnectionService.getInstance()
                                                .putVoiceAssistant(voiceAssistant.getPairId(), voiceAssistantSeverDto)
                                                 .subscribeOn(Schedulers.io())
                                                 .retryWhen(errors ->
                                                         ConnectionService.checkRetry(errors, view.getContext()))
                                                 .map(response -> {
                                                     // A response with an error status becomes an
                                                     // HttpException, so it skips the confirmation and
                                                     // reaches onErrorReturn.
                                                     if (response.isSuccessful()) {
                                                         return true;
                                                     } else {
                                                         throw new HttpException(response);
                                                     }
                                                 })
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .flatMap(result ->
                                                         Observable.timer(3, TimeUnit.SECONDS))
                                                 .map(b -> checkEditResult())
                                                 .onErrorReturn(e -> {
                                                     // On any error the confirmation never starts, so
                                                     // progress and the flag are reset here.
                                                     if (view != null) {
                                                         view.showProgress(false);
                                                     }

                                                     disableUI = false;
                                                     e.printStackTrace();
                                                     Log.e(TAG, "assistant edit. error: " + e);

                                                     return false;
                                                 })
                                                 .subscribe();
    }

    public boolean checkEditResult() {
        // Replaces the stored subscription, so stopSubscriptions now cancels this confirmation
        // request.
        checkEditSubscription = ConnectionService.getInstance()
                                                 .getVoiceAssistantList()
                                                 .subscribeOn(Schedulers.io())
                                                 .retryWhen(errors ->
                                                         ConnectionService.checkRetry(errors, view.getContext()))
                                                 .map(voiceAssistantList -> {

                                                     // Success means the server list still holds a record
                                                     // with the edited pair id; an empty list counts as
                                                     // failure.
                                                     boolean found = false;

                                                     for (VoiceAssistantServerDto voiceAssistantServerDto : voiceAssistantList) {
                                                         if (voiceAssistant.getPairId()
                                                                           .equals(voiceAssistantServerDto.getPairId())) {
                                                             found = true;
                                                             break;
                                                         }
                                                     }

                                                     if (!found) {
                                                         Utils.showErrorToast(R.string.va_edit_request_edit_error);
                                                     }

                                                     return found;
                                                 })
                                                 .observeOn(AndroidSchedulers.mainThread())
                                                 .doOnNext(b -> {
                                                     // When the record is not found, the screen stays
                                                     // open after the error toast.
                                                     if(!b) {
                                                         return;
                                                     }
                                                     if (view != null) {
                                                         ISmhRouterActivity iSmhRouterActivity =
                                                               view.getiSmhRouterActivity();

                                                         if (iSmhRouterActivity != null) {
                                                             iSmhRouterActivity.getiVARouter().viewAssistantList();
                                                         }
                                                     }

                                                 })
                                                 .onErrorReturn(e -> {
                                                     Log.e(TAG, "assistant edit. check error: " + e);
                                                     return false;
                                                 })
                                                 .doFinally(() -> {
                                                     // doFinally runs after completion, error or
                                                     // disposal, so progress is hidden and the flag
                                                     // cleared whatever happens.
                                                     if (view != null) {
                                                         view.showProgress(false);
                                                     }

                                                     disableUI = false;
                                                 })
                                                 .subscribe();

        return true;
    }

    public void delete() {
        //if not finished the previous process
        if (disableUI) {
            Log.w(TAG, "assistant edit. delete error: waiting for another process");
            return;
        }

        view.showProgress(true);
        disableUI = true;

        // Any HTTP response maps to true, whatever its status. The three-second timer is not moved
        // to the main thread before checkDeleteResult starts from it.
        checkDeleteSubscription = ConnectionService.getInstance()
                                                   .deleteVoiceAssistant(voiceAssistant.getPairId())
                                                   .subscribeOn(Schedulers.io())
                                                   .retryWhen(errors ->
                                                           ConnectionService.checkRetry(errors, view.getContext()))
                                                   .map(response -> true)
                                                   .onErrorReturn(e -> {
                                                       // After an error the chain still reaches the timer
                                                       // and the list check, so the server list alone
                                                       // decides the outcome.
                                                       Log.e(TAG, "assistant edit. delete error: " + e);
                                                       return false;
                                                   })
                                                   .flatMap(result ->
                                                           Observable.timer(3, TimeUnit.SECONDS))
                                                   .doOnNext(l -> checkDeleteResult())
                                                   .subscribe();
    }

    public void checkDeleteResult() {
        checkDeleteSubscription = ConnectionService.getInstance()
                                                   .getVoiceAssistantList()
                                                   .subscribeOn(Schedulers.io())
                                                   .retryWhen(errors ->
                                                           ConnectionService.checkRetry(errors, view.getContext()))
                                                   .map(voiceAssistantList -> {

                                                       // Starts true and turns false only if the pair id is
                                                       // still listed, so an empty server list counts as a
                                                       // successful delete.
                                                       boolean deleted = true;

                                                       for (VoiceAssistantServerDto voiceAssistantServerDto : voiceAssistantList) {
                                                           if (voiceAssistant.getPairId()
                                                                             .equals(voiceAssistantServerDto.getPairId())) {
                                                               deleted = false;
                                                               break;
                                                           }
                                                       }

                                                       if (!deleted) {
                                                           Utils.showErrorToast(R.string.va_edit_request_delete_error);
                                                       }

                                                       return deleted;
                                                   })
                                                   .observeOn(AndroidSchedulers.mainThread())
                                                   .doOnNext(b -> {
                                                       // A failed delete leaves the screen open after the
                                                       // error toast.
                                                       if (!b) {
                                                           return;
                                                       }
                                                       ISmhRouterActivity iSmhRouterActivity =
                                                             view.getiSmhRouterActivity();
                                                       if (iSmhRouterActivity != null) {
                                                           iSmhRouterActivity.getiVARouter().viewAssistantList();
                                                       }
                                                   })
                                                   .onErrorReturn(e -> {
                                                       Log.e(TAG, "assistant edit. check error: " + e);
                                                       return false;
                                                   })
                                                   .doFinally(() -> {
                                                       // Same cleanup as the edit check: runs on
                                                       // completion, error or disposal.
                                                       if (view != null) {
                                                           view.showProgress(false);
                                                       }

                                                       disableUI = false;
                                                   })
                                                   .subscribe();

    }

    public boolean validateName() {
        // True when the typed name is non-empty and not among the other assistants' names.
        return checkScriptName(currentName, createdAssistantNameList);
    }

    public boolean checkScriptName(String name, List<String> createdScriptNameList) {
        Integer errorMessageId = getWrongScriptNameError(name, createdScriptNameList);
        // Any error message id means the name is invalid; null means it passes.
        return errorMessageId == null;
    }

    public void showNameInputTextError(String text) {

        Integer errorMessageId = getWrongScriptNameError(text, createdAssistantNameList);

        // The id is null for a valid name, and the view receives that null too.
        view.showInputTextError(errorMessageId);
    }

    public Integer getWrongScriptNameError(String text, List<String> createdScriptNameList) {

        // Emptiness is checked first, so an empty name gets the empty-field message even if the
        // list holds an empty string.
        if (text == null || text.isEmpty()) {
            return R.string.va_edit_name_empty_field;
        } else if (createdScriptNameList.contains(text)) {
            return R.string.va_edit_name_not_unique;
        }

        return null;
    }

    public void stopSubscriptions() {
        // Stops whichever edit and delete subscriptions are currently stored.
        Utils.stopSubscription(checkEditSubscription);
        Utils.stopSubscription(checkDeleteSubscription);
    }

    public void setCreatedVANames(ArrayList<String> argumentNameList) {
        // A null list keeps the previous names. List.remove drops only the first match, so Hall,
        // Kitchen, Kitchen with current name Kitchen leaves Hall, Kitchen.
        if (argumentNameList != null) {
            createdAssistantNameList.clear();
            createdAssistantNameList.addAll(argumentNameList);

            createdAssistantNameList.remove(currentName);
        }
    }

    public String getCurrentName() {
        return currentName;
    }

    public void setCurrentName(String currentName) {
        // No checks here; edit calls isEmpty on this value, so it must not be null.
        this.currentName = currentName;
    }
}
