/*
 * Saves, validates and deletes SMS notification contacts on the server, using RxJava chains that
 * do network work off the main thread and touch the UI on the main thread. The static helpers need
 * no instance and are shared with other screens: saveAction, postNewContact, showPostLimitMessage
 * and the validators. The instance methods act on the single Contact given at construction and get
 * the context, ConnectionService and FragmentManager from the view. Deletion starts at
 * tryDeletePhone, which checks scenario usage and then either shows an OK-only alert or hands
 * showPhoneDeleteDialog to IModelMode.checkContactParticipation; that dialog's Delete button calls
 * deletePhone. toolBarDisable is true while the alert path is loading.
 */
package com.zenrorio.smarthome.settings.notify.sms.model;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentManager;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.modes.model.IModelMode;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.settings.notify.sms.dto.Contact;
import com.zenrorio.smarthome.settings.notify.sms.dto.ContactItem;
import com.zenrorio.smarthome.settings.notify.sms.view.FragmentSettingsPhoneConfirm;
import com.zenrorio.smarthome.settings.notify.sms.view.SettingsPhoneEditView;
import com.zenrorio.smarthome.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Response;

public class SettingsPhoneEdit {

    /**
     * Back-stack name recorded for the confirmation fragment transaction that saveAction commits
     * after a create.
     */
    public static final String SETTINGS_PHONE_ADD_TAG = "SETTINGS_PHONE_ADD_TAG";

    private static final String TAG = "smh-settings";

    /**
     * HTTP status codes that postNewContact turns into user messages; any other unsuccessful code
     * produces no message and an empty result.
     */
    protected static final int RESPONSE_CODE_403 = 403;
    protected static final int RESPONSE_CODE_404 = 404;
    protected static final int RESPONSE_CODE_429 = 429;
    protected static final int RESPONSE_CODE_500 = 500;

    /**
     * The contact this instance edits or deletes; tryDeletePhone and deletePhone read its id
     * directly, so it must be non-null for them.
     */
    private Contact contact;
    private SettingsPhoneEditView view;
    /**
     * Set when showPhoneDeleteAlert starts loading and cleared by disableProgressBar when that
     * chain completes; read through isToolBarDisable.
     */
    private boolean toolBarDisable = false;

    public SettingsPhoneEdit(SettingsPhoneEditView view, Contact contact) {
        this.view = view;
        this.contact = contact;
    }

    /**
     * Sends the item to the server: an update when currentTag is the edit tag, or a create through
     * postNewContact when it is the create tag. Any other tag, or a null context, service or item,
     * yields an empty stream that just completes. On success, editing pops the back stack and
     * creating opens the confirmation fragment with the returned contact. resultCallBack gets
     * onResult(false) on every termination, including after an error has been shown as a toast, so
     * it signals completion rather than outcome.
     */
    public static void saveAction(Context context, FragmentManager fragmentManager, ConnectionService connectionService,
                                  ContactItem contactItem, int currentTag, ISettingsPhoneEditResultCallBack resultCallBack) {

        // Building the inner Flowable inside fromCallable defers the null checks and the choice of
        // request until subscription, on the computation scheduler, and reruns them on every
        // retry.
        Flowable.fromCallable(() -> {
            Flowable<Contact> flowable = Flowable.empty();
            if (context != null && connectionService != null) {
                if (contactItem != null) {
                    switch (currentTag) {
                        case R.id.settings_phone_edit_tag_edit:  // edit number case
                            flowable = connectionService.putContact(contactItem.getPhoneId(), contactItem);
                            break;
                        case R.id.settings_phone_edit_tag_create:    // new number case
                            flowable = postNewContact(context, connectionService, contactItem, null);
                            break;
                        default:
                            Log.w(TAG, "SettingsPhoneEdit saveAction wrong mode");
                    }
                } else Log.w(TAG, "SettingsPhoneEdit saveAction null data");
            } else Log.w(TAG, "SettingsPhoneEdit saveAction NLP");
            return flowable;
        })
                .subscribeOn(Schedulers.computation())
                .flatMap(contactFlowable -> contactFlowable)
                .retryWhen(flowable -> ConnectionService.checkRetryFlowable(flowable, context))
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorResumeNext(throwable -> {
                    Log.e(TAG, "SettingsPhoneEdit saveAction error: " + String.valueOf(throwable));
                    showErrorMessage(null);
                    return Flowable.empty();
                })
                .doOnTerminate(() -> {
                    if (resultCallBack != null) resultCallBack.onResult(false);
                })
                .subscribe(contact -> {
                    if (contact != null) {
                        switch (currentTag) {
                            case R.id.settings_phone_edit_tag_edit:  // edit number case
                                // Editing returns to the previous screen once the server has
                                // answered with the updated contact.
                                fragmentManager.popBackStack();
                                break;
                            case R.id.settings_phone_edit_tag_create:    // new number case
                                // The contact returned by the server is wrapped in a ContactItem
                                // so it can travel as a Parcelable fragment argument.
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("KEY_ID_SETTINGS_PHONE_EDIT_CONTACT", new ContactItem(contact));
                                FragmentSettingsPhoneConfirm fragmentSettingsPhoneConfirm = new FragmentSettingsPhoneConfirm();
                                fragmentSettingsPhoneConfirm.setArguments(bundle);
                                // Replaces the content of flContainter and records the transaction
                                // under SETTINGS_PHONE_ADD_TAG, so Back returns to the screen that
                                // started the save.
                                fragmentManager.beginTransaction()
                                        .replace(R.id.flContainter, fragmentSettingsPhoneConfirm, "tag")
                                        .addToBackStack(SETTINGS_PHONE_ADD_TAG)
                                        .commit();
                                break;
                            default:
                                Log.w(TAG, "SettingsPhoneEdit saveAction wrong mode");
                        }
                    }
                }, throwable ->
                        Log.e(TAG, "SettingsPhoneEdit saveAction result error: " + throwable)
                );
    }

    /**
     * Posts a copy of contactItem and maps the HTTP response to the created contact. A successful
     * response emits its body. 403 and 429 show a wait-time toast built from the error body, while
     * 404 and 500 show fixed error toasts. Every other outcome, including a null response,
     * completes empty. resultCallBack gets onResult(false) only when a contact is emitted;
     * saveAction passes null here and reports through its own callback.
     */
    public static Flowable<Contact> postNewContact(Context context, ConnectionService connectionService,
                                                   Contact contactItem, ISettingsPhoneEditResultCallBack resultCallBack) {

        // The fresh Contact carries only name, number, stbDisconnect and duration, so other fields
        // of the item, such as its id, are not sent in the POST.
        return Flowable.fromCallable(() -> {
            Contact mContact = new Contact();
            mContact.setPhoneName(contactItem.getPhoneName());
            mContact.setPhoneNumber(contactItem.getPhoneNumber());
            mContact.setStbDisconnect(contactItem.getStbDisconnect());
            mContact.setDuration(contactItem.getDuration());
            return mContact;
        })
                .flatMap(connectionService::postContact)
                .retryWhen(flowable ->
                        ConnectionService.checkRetryFlowable(flowable, context))
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(contactResponse -> {
                    if (contactResponse != null) {
                        if (contactResponse.isSuccessful()) {
                            return Flowable.just(contactResponse.body());
                        } else if (contactResponse.code() == SettingsPhoneEdit.RESPONSE_CODE_403) {
                            showPostLimitMessage(contactResponse,
                                    context.getString(R.string.settings_phone_edit_alert_dialog_error_403_text));
                        } else if (contactResponse.code() == SettingsPhoneEdit.RESPONSE_CODE_404) {
                            showErrorToast(Application.getContext().getString(R.string.settings_phone_confirm_response_404));
                        } else if (contactResponse.code() == SettingsPhoneEdit.RESPONSE_CODE_429) {
                            showPostLimitMessage(contactResponse,
                                    context.getString(R.string.settings_phone_edit_alert_dialog_error_429_text));
                        } else if (contactResponse.code() == SettingsPhoneEdit.RESPONSE_CODE_500) {
                            showErrorToast(Application.getContext().getString(R.string.settings_phone_confirm_response_500));
                        }
                    }
                    // Error statuses are reported here rather than as stream errors, so
                    // saveAction's onErrorResumeNext does not add a second, generic toast.
                    return Flowable.<Contact>empty();
                }).doOnNext(contact -> {
                    if (resultCallBack != null) resultCallBack.onResult(false);
                });
    }

    private static void showErrorToast(String toastMessage) {
        Utils.showErrorToast(toastMessage);
    }

    /**
     * Shows the generic settings_phone_error_toast through Utils with the given throwable;
     * saveAction passes null.
     */
    public static void showErrorMessage(Throwable throwable) {
        Utils.showErrorToast(throwable, R.string.settings_phone_error_toast);
    }

    /**
     * Accepts any non-empty text, including whitespace only.
     */
    public static boolean validatePersonName(CharSequence charSequence) {
        return charSequence != null && charSequence.length() != 0;
    }

    /**
     * Keyboard input must be exactly 8 followed by ten digits; other input may also start with +7.
     * matches() requires the whole text to fit. For example, 81234567890 passes both modes,
     * +71234567890 passes only the non-keyboard mode, and 8123456789 fails both.
     */
    public static boolean validatePhoneNumber(CharSequence charSequence, boolean isKeyboard) {
        if (charSequence != null && charSequence.length() != 0) {
            Pattern pattern = Pattern.compile(isKeyboard ? "((8(\\d{10}))\\b)" : "((((\\+7)|8)(\\d{10}))\\b)");
            Matcher matcher = pattern.matcher(charSequence);
            return matcher.matches();
        } else return false;
    }

    /**
     * Reads a Retry-After field from the JSON error body, not from the HTTP headers. It rounds the
     * seconds up to whole minutes and shows dialogText, formatted with that number, as a toast.
     * Parsing runs on the computation scheduler. A missing body or field shows nothing, and parse
     * failures are only logged.
     */
    public static void showPostLimitMessage(Response<Contact> response, String dialogText) {
        Observable.fromCallable(() -> {
            Integer mInteger = null;
            if (response != null && response.errorBody() != null) {
                Gson gson = new Gson();
                JsonObject jsonObject = gson.fromJson(response.errorBody().string(), JsonObject.class);
                JsonElement header = jsonObject.get("Retry-After");
                if (header != null) {
                    // Rounds seconds up to minutes: 150 gives 150 / 60 = 2, the remainder 30 adds
                    // 1, so 3; 120 gives exactly 2.
                    mInteger = header.getAsInt() / 60;
                    if (header.getAsInt() % 60 != 0) mInteger += 1;
                    if (mInteger != null) {
                        Utils.showMessageToast(String.format(dialogText, mInteger));
                    } else Log.e(TAG, "show Post phone Limit toast error: null interval");
                }
            }
            return mInteger;
        })
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturn(throwable -> {
                    Log.e(TAG, "Retry-After computation error: " + String.valueOf(throwable));
                    return null;
                })
                .subscribe(minutes -> { }, throwable ->
                        Log.e(TAG, "show Post phone Limit error: " + throwable));
    }

    /**
     * Asks the server whether the contact is used by a scenario. A true result shows the OK-only
     * alert and never deletes. Otherwise IModelMode.checkContactParticipation receives
     * showPhoneDeleteDialog as its callback, along with the contact's id and name. Nothing happens
     * when the context or service is null.
     */
    public void tryDeletePhone() {
        Context context = view.getContext();
        if (context != null) {
            ConnectionService connectionService = view.getConnectionService();
            if (connectionService != null) {
                connectionService.checkContactForScenario(contact.getPhoneId())
                        .retryWhen(flowable ->
                                ConnectionService.checkRetryFlowable(flowable, context))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                            if (response.isResult()) {
                                showPhoneDeleteAlert();
                            } else {
                                IModelMode.checkContactParticipation(this::showPhoneDeleteDialog, context,
                                        connectionService, contact.getPhoneId(), contact.getPhoneName());
                            }
                        }, throwable -> {
                            Utils.showErrorToast(throwable);
                            Log.e(TAG, "check Contact For Scenario error: " + throwable);
                        });
            }
        }
    }

    /**
     * Deletes the contact on the server. On success it shows a confirmation toast and pops the
     * back stack if the view still has a FragmentManager; failures show an error toast and are
     * logged.
     */
    public void deletePhone() {
        Context context = view.getContext();
        ConnectionService connectionService = view.getConnectionService();
        if (context != null && connectionService != null) {
            connectionService.deleteContact(contact.getPhoneId())
                    .retryWhen(flowable ->
                            ConnectionService.checkRetryFlowable(flowable, context))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        Utils.showMessageToast(R.string.settings_phone_edit_delete_confirm_toast, Toast.LENGTH_SHORT);
                        FragmentManager fragmentManager = view.getFragmentManager();
                        if (fragmentManager != null) fragmentManager.popBackStack();
                    }, throwable -> {
                        Utils.showErrorToast(throwable);
                        Log.e(TAG, "check Contact For Scenario error: " + throwable);
                    });
        }
    }

    /**
     * Asks the user to confirm deletion, with the contact's name formatted into the message.
     * Delete dismisses the dialog and calls deletePhone; Cancel only dismisses. Nothing is shown
     * when the contact or its name is null.
     */
    public void showPhoneDeleteDialog() {
        if (contact != null && contact.getPhoneName() != null) {
            Context context = view.getContext();
            new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                    .setTitle(R.string.settings_phone_edit_delete_dialog_title)
                    .setMessage(String.format(context.getString(R.string.settings_phone_edit_delete_dialog_text),
                            contact.getPhoneName()))
                    .setPositiveButton(context.getString(R.string.dialog_action_delete), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                            deletePhone();
                        }
                    })
                    .setNegativeButton(context.getString(R.string.dialog_action_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .create()
                    .show();
        }
    }

    /**
     * Shows progress and sets toolBarDisable, then runs the scripts refresh to completion before
     * building the alert. Because concat subscribes in order, the dialog appears only after
     * IModelScenario.updateScripts finishes or fails. The alert has only an OK button, so this
     * path never deletes. Each boolean emitted by the two parts is only logged.
     */
    public void showPhoneDeleteAlert() {
        Context context = view.getContext();
        ConnectionService connectionService = view.getConnectionService();
        if (context != null && connectionService != null) {
            view.showProgress(true);
            toolBarDisable = true;
            Observable.concat(IModelScenario.updateScripts(connectionService)
                            .toObservable()
                            .retryWhen(observable ->
                                    ConnectionService.checkRetry(observable, context))
                            .subscribeOn(Schedulers.io())
                            .doOnError(throwable -> Log.e(TAG, "load Scenario full Data error: " + throwable))
                            .all(aBoolean -> aBoolean)
                            .onErrorReturnItem(false)
                            .toObservable(),
                    Observable.just("scriptName")
                            .subscribeOn(Schedulers.computation())
                            .observeOn(AndroidSchedulers.mainThread())
                            .map(scriptName -> {
                                if (scriptName == null) scriptName = "";
                                new AlertDialog.Builder(context, R.style.BrandedProgressDialog)
                                        .setTitle(R.string.settings_phone_edit_alert_dialog_title)
                                        .setMessage(String.format(context.getString(R.string.settings_phone_edit_alert_dialog_text),
                                                scriptName))
                                        .setPositiveButton(context.getString(R.string.dialog_action_ok), new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int whichButton) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .create()
                                        .show();
                                return true;
                            })
                            .onErrorReturn(throwable -> {
                                Log.e(TAG, "showPhoneDeleteAlert error: " + String.valueOf(throwable));
                                return false;
                            })
                            .doOnComplete(() -> disableProgressBar())
            )
                    .subscribe(aBoolean -> Log.v(TAG, "delete contact: " + String.valueOf(aBoolean)), error -> {
                        Utils.showErrorToast(error);
                    });
        }
    }

    /**
     * Undoes the progress state set in showPhoneDeleteAlert.
     */
    private void disableProgressBar() {
        view.showProgress(false);
        toolBarDisable = false;
    }

    public boolean isToolBarDisable() {
        return toolBarDisable;
    }

    /**
     * Completion callback; every caller in this file passes false.
     */
    public interface ISettingsPhoneEditResultCallBack {
        void onResult(boolean isError);
    }
}
