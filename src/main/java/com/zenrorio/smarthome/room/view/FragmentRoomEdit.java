/*
 * Edits one existing room held as the current room of the activity-scoped RoomCreateViewModel,
 * covering its name, type and background preview, with save and delete. The views are bound in
 * onCreateView and the view model is fetched in onViewCreated, and only then are the toolbar and
 * UI filled, because both read from the view model. As the user edits, roomName and roomType are
 * copied into local fields and into the view model's current room, and each change invalidates the
 * options menu so that isValidRoom re-decides whether the confirm item is enabled. Saving checks
 * that the name is unique, sends an update off the main thread and pops back on success. Deleting
 * first moves the room's groups and devices into the default room, then deletes the room and its
 * group.
 */
package com.zenrorio.smarthome.room.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.device.list.dto.IGroupDev;
import com.zenrorio.smarthome.device.list.model.ModelDevice;
import com.zenrorio.smarthome.device.list.model.ModelGroup;
import com.zenrorio.smarthome.room.adapter.RoomNameAdapter;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.room.model.RoomImageHelper;
import com.zenrorio.smarthome.room.viewModel.RoomCreateViewModel;
import com.zenrorio.smarthome.scripts.model.IModelScenario;
import com.zenrorio.smarthome.services.ConnectionService;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.image.RoomPhotoUtils;
import com.zenrorio.smarthome.views.SmhFragment;
import com.squareup.picasso.Callback;
import com.squareup.picasso.RequestCreator;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FragmentRoomEdit extends SmhFragment {
    public static final String TAG = "Test";
    private RoomCreateViewModel viewModel;

    private ConstraintLayout layout;
    private AutoCompleteTextView acRoomEditName;
    private TextInputLayout tilRoomEditName;
    private TextView subheader;
    private ImageView ivBackground;
    private TextView tvDeleteBtn;
    private View vContentContainer;

    /**
     * Stays null until initialiseUI copies it from the current room; after that the item-click
     * listener sets it from the chosen suggestion.
     */
    private Integer roomType = null;// Тип комнаты
    private String roomName = "";// Текущее имя комнаты
    private String roomBackground = null;// Путь к текущему изображению комнаты;
    /**
     * Captured once in initialiseUI so that checkRoomName and getRoomName can compare the edited
     * name with the name the room had when the screen was filled.
     */
    private String oldRoomName = "";// Исходное имя комнаты

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this the fragment gets no onCreateOptionsMenu or onPrepareOptionsMenu calls, so
        // the confirm item would never be shown or toggled.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_room_edit);

        vContentContainer = layout.findViewById(R.id.vContentContainer);
        tilRoomEditName = layout.findViewById(R.id.tilRoomEditName);
        acRoomEditName = layout.findViewById(R.id.acRoomEditName);
        subheader = layout.findViewById(R.id.vtSubheader);
        ivBackground = layout.findViewById(R.id.ivRoomBackground);
        tvDeleteBtn = layout.findViewById(R.id.tvDeleteBtn);
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity, so this is the same instance in which FragmentRoomList stored
        // the tapped room before replacing itself with this fragment.
        viewModel = new ViewModelProvider(requireActivity()).get(RoomCreateViewModel.class);
        initialiseToolbar();
        initialiseUI();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clearing first drops any items left by the previous screen's menu, so only the confirm
        // menu remains.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    @Override
    public void onPrepareOptionsMenu(@NonNull Menu menu) {
        MenuItem menuItem = menu.findItem(R.id.action_create_done);
        // Runs again after every invalidateOptionsMenu call, so the done item tracks each edit of
        // the name or type.
        UIHelper.changeMenuItemEnableState(menuItem, viewModel.isValidRoom(roomName, roomType));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            saveRoom();
        }
        return false;
    }

    @Override
    public boolean onBackPressed() {
        Utils.hideKeyboard(acRoomEditName, getContext());
        // The keyboard is hidden before the back stack is popped so it does not stay open over the
        // previous screen.
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ModelRoom room = viewModel.getCurModelRoom();
        // With no current room the toolbar title is left as it was.
        if (room == null) return;
        ToolBarHelper.setToolBar(getIToolbar(), room.getName());

    }

    @Override
    protected void initialiseUI() {
        ModelRoom room = viewModel.getCurModelRoom();
        roomType = room.getRoomType();
        roomName = room.getName();
        // The background comes from the view model's current path and not from the room model, so
        // it is read fresh each time the view is rebuilt.
        roomBackground = viewModel.getCurPath();
        oldRoomName = roomName;
        Log.v(TAG, String.format("room edit. name: %s, type: %s, path: %s", roomName, roomType, roomBackground));

        //Устанавливаем адаптер для поля ввода/выбора имени комнаты
        RoomNameAdapter adapter = new RoomNameAdapter(getContext(), R.layout.simple_spinner_dropdown_item, viewModel.getRoomNames());
        // With the hint animation off, the setText call below does not animate the floating label
        // on first display.
        tilRoomEditName.setHintAnimationEnabled(false);

        acRoomEditName.setAdapter(adapter);
        // Passing false for filtering puts in the starting name without opening the suggestion
        // dropdown. The TextWatcher is added later, so this first set does not write back into the
        // model.
        acRoomEditName.setText(roomName, false);

        acRoomEditName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done action is consumed; returning false for other actions leaves them
                // to the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus();
                    Utils.hideKeyboard(v, v.getContext());
                    return true;
                }
                return false;
            }
        });

        acRoomEditName.setOnItemClickListener((parent, view, position, id) -> {
            boolean showKeyboard = false;
            // The type is the adapter's item id plus one, so id 12 gives type 13. Picking an item
            // also replaces the text, which fires the TextWatcher below and updates roomName.
            roomType = (int) id + 1;
            viewModel.getCurModelRoom().setRoomType(roomType);
            // Only type 13 takes typed text, using a plain text input without suggestions and
            // showing the keyboard. Any other type sets TYPE_NULL, so the field can be filled only
            // from the list, and the keyboard is hidden.
            if (roomType == 13) showKeyboard = true;
            acRoomEditName.setInputType(showKeyboard ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_NULL);
            if (showKeyboard) {
                Utils.showKeyboard(acRoomEditName, acRoomEditName.getContext());
            } else {
                acRoomEditName.clearFocus();
                Utils.hideKeyboard(acRoomEditName, acRoomEditName.getContext());
            }
            invalidateOptionsMenu();
        });
        acRoomEditName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires on every change, typed or from a picked suggestion, keeping roomName and
                // the shared model's name the same as the field.
                roomName = s.toString();
                viewModel.getCurModelRoom().setName(roomName);
                invalidateOptionsMenu();
            }
        });

        // Applies the same input rule as the item-click listener to the type the room already has.
        if(roomType != 13) acRoomEditName.setInputType(InputType.TYPE_NULL);//don't show keyboard

        subheader.setText(R.string.fragment_create_room_recycleview_title);
        // Posting delays the preview until after layout, when getWidth and getHeight return real
        // sizes instead of 0.
        ivBackground.post(this::setBackgroundPreview);
        ivBackground.setOnClickListener(v -> {
            acRoomEditName.clearFocus();
            Utils.hideKeyboard(acRoomEditName, acRoomEditName.getContext());
            viewModel.clearBackgroundItems();
            FragmentReplacer.replaceFragment(getActivity(), new FragmentRoomBackgroundList(), "FRAGMENT_CHOOSE_ROOM_BACKGROUND");

        });

        tvDeleteBtn.setText(R.string.fr_room_edit_button_delete);
        tvDeleteBtn.setOnClickListener(v -> deleteRoom());

        // Tapping the content area outside the field closes the keyboard.
        vContentContainer.setOnClickListener(v -> Utils.hideKeyboard(layout, layout.getContext()));
    }

    /**
     * Picks how to draw roomBackground from the type that RoomImageHelper returns. Type 1 loads a
     * photo from the path and type 3 loads a bundled drawable whose id is parsed from the string,
     * both sized to the view. Type 2 builds a gradient drawable. Any other value clears the image.
     */
    public void setBackgroundPreview(){
        int width = ivBackground.getWidth();
        int height = ivBackground.getHeight();
        int type = RoomImageHelper.getBackgroundType(roomBackground);
        if (type == 1){
            onPhotoLoadResult(RoomPhotoUtils.setPicture(roomBackground, width, height));
        } else if (type == 2){
            Drawable background = RoomImageHelper.getBackgroundGradient(roomBackground, getContext());
            ivBackground.setImageDrawable(background);
        } else if (type == 3){
            int drawableId = RoomImageHelper.parseBackgroundDefaultImageResource(roomBackground);
            onPhotoLoadResult(RoomPhotoUtils.setPicture(drawableId, width, height));
        } else {
            ivBackground.setImageDrawable(null);
        }
    }
    /**
     * Loads the request into the preview. Success needs no action, and every error is logged, but
     * a toast is shown only when the cause is an OutOfMemoryError.
     */
    private void onPhotoLoadResult(RequestCreator requestCreator) {
        requestCreator.into(ivBackground, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError(Exception e) {
                Log.e(TAG, "room edit. set photo error: " + e);
                if (e.getCause() instanceof OutOfMemoryError) {
                    Utils.showErrorToast(R.string.lightcontrol_set_photo_error_oom);
                }
            }
        });

    }

    /**
     * The uniqueness check runs before the progress indicator is shown, so a rejected name returns
     * without a spinner to hide.
     */
    public void saveRoom(){
        Utils.hideKeyboard(layout, layout.getContext());
        ModelRoom room = prepareRoomModel();
        // The original name is passed too, so keeping the room's own name is judged separately
        // from taking another room's name.
        boolean unique = viewModel.checkRoomName(roomType, roomName, oldRoomName);

        if (!unique) {
            Utils.showMessageToast(R.string.title_device_name_not_unique);
            return;
        }
        IWizardRouter router = getIWizardRouter();
        router.showProgress(true);
        // Each emission maps to true, and onErrorReturn turns a failure into a single false, so
        // the bare subscribe() below never receives an error, which RxJava would otherwise raise
        // as OnErrorNotImplementedException.
        IModelRoom.updateRoom(room, getConnectionService())
                .subscribeOn(Schedulers.io())
                .map(i -> true)
                .onErrorReturn(e -> {
                    Log.e(TAG, "create room error: " + e);
                    e.printStackTrace();
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(isSuccess -> {
                    if (!isSuccess) {
                        router.showProgress(false);
                        Utils.showErrorToast();
                        return;
                    }
                    // The fragment may have been detached while the request ran, and onBackPressed
                    // needs getParentFragmentManager, which throws when the fragment is not
                    // attached.
                    if (isAdded()) onBackPressed();
                    router.showProgress(false);})
                .subscribe();
    }

    /**
     * Builds a new ModelRoom instead of sending the shared one. It copies both ids from the
     * current room, takes the name from getRoomName (which also sees the type and the original
     * name) and takes the path from roomBackground. No other fields are set.
     */
    public ModelRoom prepareRoomModel(){
        ModelRoom curRoom = viewModel.getCurModelRoom();
        ModelRoom room = new ModelRoom();

        room.setIdRoom(curRoom.getIdRoom());
        room.setRemoteIdRoom(curRoom.getRemoteIdRoom());
        room.setName(viewModel.getRoomName(roomType, roomName, oldRoomName));
        room.setRoomType(roomType);
        room.setPath(roomBackground);

        return room;
    }

    ///DELETE
    private void deleteRoom() {
        // The room itself is deleted only after its groups and devices have been moved. If the
        // move fails, the deletion is skipped and the progress indicator is hidden.
        ModelRoom modelRoom = viewModel.getCurModelRoom();
        getIWizardRouter().showProgress(true);
        replaceDevicesFromRoom(modelRoom, getConnectionService(), getContext())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> deleteRequest(modelRoom), e -> {
                    Log.e(TAG, "room edit. delete preparation error: " + e);
                    Utils.showErrorToast(R.string.message_remove_not_successful);
                    getIWizardRouter().showProgress(false);
                });
    }
    /**
     * Loads the room's groups and devices, then reassigns them, in one chain that runs on the
     * caller's scheduler.
     */
    private Observable<List<IGroupDev>> replaceDevicesFromRoom(ModelRoom modelRoom, ConnectionService connectionService, Context context){
        return prepareGroupDevList(modelRoom).flatMap(groupDevs ->
                replaceDevicesToDefaultRoom(groupDevs, connectionService, context));
    }
    public static Observable<List<IGroupDev>> prepareGroupDevList(ModelRoom modelRoom){
        // fromCallable postpones getRoomFullData until subscription, so it runs on the io
        // scheduler chosen by deleteRoom. Groups are added before devices.
        return Observable.fromCallable(() -> IModelScenario.getRoomFullData(modelRoom, true))
                .map(r -> {
                    List<IGroupDev> groupDevList = new ArrayList<>();
                    groupDevList.addAll(r.getModelFullGroupRoomList());
                    groupDevList.addAll(r.getModelFullDeviceRoomList());
                    return groupDevList;});
    }
    private Observable<List<IGroupDev>> replaceDevicesToDefaultRoom(List<IGroupDev> groupDevList, ConnectionService connectionService, Context context){
        // An empty room finishes at once without asking for the default room.
        if (groupDevList.isEmpty()) return Observable.just(groupDevList);
        // Fetches the default room, points every group and device at it, then saves the whole list
        // in one call.
        return IModelRoom.getDefaultRoom(connectionService, context)
                .flatMap(defaultRoom -> {
                    for (IGroupDev gd : groupDevList){
                        IModelRoom.setNewGroupDevRoom(gd, defaultRoom);
                    }
                    return ModelDevice.saveGroupDev(groupDevList, connectionService);
                });
    }
    private void showDeleteDialog(ModelRoom room, boolean showError) {
        Context ctx = Application.getInstance().getBaseContext();
        String title = showError ? ctx.getString(R.string.dialog_remove_room_title_error) : null;
        String message = showError ? String.format("%s %s %s", ctx.getString(R.string.dialog_remove_room_message_error_first_part), room.getName(), ctx.getString(R.string.dialog_remove_room_message_error_second_part)) :
                String.format("%s %s?", ctx.getString(R.string.dialog_remove_room_message), room.getName());
        String buttonText = showError ? ctx.getString(R.string.dialog_action_ok) : ctx.getString(R.string.dialog_action_delete);
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext(), R.style.BrandedProgressDialog)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, (dialogInterface, i) -> {
                    if (!showError) {
                        deleteRequest(room);
                    } else getIWizardRouter().showProgress(false);
                })
                .setCancelable(false);

        if (!showError)
            builder.setNegativeButton(getString(R.string.dialog_action_cancel), (dialogInterface, i) -> getIWizardRouter().showProgress(false));

        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * The room is deleted by its remote id and then its group is deleted. retryWhen sits above
     * both steps, so each retry subscribes again from the room delete. On failure the error is
     * only logged and progress hidden.
     */
    private void deleteRequest(ModelRoom modelRoom){
        IModelRoom.deleteRoom(modelRoom.getRemoteIdRoom(), getConnectionService())
                .subscribeOn(Schedulers.io())
                .flatMap(success -> ModelGroup.deleteGroup(modelRoom.getGroupId(), getConnectionService()))
                .retryWhen(errors -> ConnectionService.checkRetry(errors, getContext()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success -> {
                    onBackPressed();
                    getIWizardRouter().showProgress(false);
                    Utils.showMessageToast(R.string.message_remove_successful, Toast.LENGTH_SHORT);
                }, e -> {
                    Log.e(TAG, "room edit. delete error: " + e);
                    getIWizardRouter().showProgress(false);
                });
    }

    ///UTILS
    public void invalidateOptionsMenu() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.invalidateOptionsMenu();
        }
    }





}
