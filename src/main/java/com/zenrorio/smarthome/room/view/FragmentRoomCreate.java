/*
 * Runs the room-creation screen. The user picks a room name from a dropdown, which sets the room
 * type, and picks a background from a list or from their own gallery or camera photo. The "Done"
 * menu item is re-checked through the activity-scoped ViewModel each time the name or type
 * changes. On "Done", createRoom checks the room limit and name uniqueness and then sends the
 * request on an IO thread. If the request succeeds, the screen closes through the back-button
 * path. The photo callbacks and onRequestPermissionsResult rely on the photo source stored in the
 * ViewModel.
 */
package com.zenrorio.smarthome.room.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.activities.IWizardRouter;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.room.adapter.RoomBackgroundAdapter;
import com.zenrorio.smarthome.room.adapter.RoomNameAdapter;
import com.zenrorio.smarthome.room.dto.ModelRoom;
import com.zenrorio.smarthome.room.model.IModelRoom;
import com.zenrorio.smarthome.room.viewModel.RoomCreateViewModel;
import com.zenrorio.smarthome.utils.Utils;
import com.zenrorio.smarthome.utils.image.RoomPhotoUtils;
import com.zenrorio.smarthome.views.SmhFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FragmentRoomCreate extends SmhFragment implements IDisplayRcBackgroundRoom, IEditRoomView {

    public static String TAG = "CreateRoom";

    private ConstraintLayout layout;
    private AutoCompleteTextView acRoomEditName;
    private RoomBackgroundAdapter adapterRc;
    private View vContentContainer;
    private TextInputLayout tilRoomEditName;
    private RecyclerView rvBackgroundList;
    private RoomCreateViewModel viewModel;
    private RoomPhotoUtils roomPhotoUtils;

    /**
     * Stays null until a dropdown item is picked, so isValidRoom and prepareRoomModel see a null
     * type before any selection.
     */
    private Integer roomType = null;
    private String roomName = "";
    /**
     * Stays null unless the background list calls setRoomBackground, and is sent as the room's
     * path as it stands.
     */
    private String roomBackground = null;

    public FragmentRoomCreate(){}

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this flag, onCreateOptionsMenu and onPrepareOptionsMenu are not called for this
        // fragment, so the "Done" item would never appear.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_create_room);
        vContentContainer = layout.findViewById(R.id.vContentContainer);
        tilRoomEditName = layout.findViewById(R.id.tilRoomCreateName);
        acRoomEditName = layout.findViewById(R.id.acRoomCreateName);
        rvBackgroundList = layout.findViewById(R.id.rcBackgrounds);

        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        roomPhotoUtils = new RoomPhotoUtils();

        // Scoped to the activity, so this instance, including the stored photo source, is shared
        // with anything else in the same activity that asks for it.
        viewModel = new ViewModelProvider(requireActivity()).get(RoomCreateViewModel.class);

        initialiseToolbar();
        initialiseUI();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Clears any items already in the menu so that only the confirm menu shows on this screen.
        menu.clear();
        inflater.inflate(R.menu.menu_for_confirm, menu);
    }

    /**
     * Enables the "Done" menu item only when the entered room is valid.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        UIHelper.changeMenuItemEnableState(menu.findItem(R.id.action_create_done), viewModel.isValidRoom(roomName, roomType));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.action_create_done) {
            createRoom();
        }

        // Returns false even after handling "Done", so the selection is not reported as consumed.
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Any denied permission ends the handler silently. Otherwise the photo action is replayed
        // from the source stored by getPhotoFromGallery or getPhotoFromCamera. An empty
        // grantResults array skips the loop and also replays it.
        if (requestCode == 168) {
            for (int result : grantResults) {
                if (result == PackageManager.PERMISSION_DENIED) return;
            }

            roomPhotoUtils.checkAction(this, viewModel.getiClickPhoto());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the photo helper without checking the request code, and the
        // helper reports back through setUserPhotoPath and setRoomBackground.
        roomPhotoUtils.onActivityResult(requestCode, resultCode, data, this);
    }

    @Override
    public boolean onBackPressed() {
        Utils.hideKeyboard(layout, layout.getContext());
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.fragment_create_room_toolbar_title);
    }

    @Override
    protected void initialiseUI() {

        // observes the list of available backgrounds provided by the ViewModel
        viewModel.getBackgroundList().observe(getViewLifecycleOwner(), roomBackgroundData -> {
            Log.w(TAG, "room create. Size of input array : " + roomBackgroundData.size());
            // Empty lists are ignored. Updates are also dropped while adapterRc is still null,
            // because this observer is registered before initRecycle assigns it further down.
            if (roomBackgroundData.size() != 0 && adapterRc!= null){
                adapterRc.setListData(roomBackgroundData);
            }
        });
        viewModel.loadImages(); // Load BGs
        viewModel.loadRoomList(); // Load room list

        RoomNameAdapter<String> roomNameAdapter = new RoomNameAdapter<>(getContext(), R.layout.simple_spinner_dropdown_item, viewModel.getRoomNames());

        acRoomEditName.setAdapter(roomNameAdapter);
        // Passing false as the filter flag restores the stored name without filtering the
        // suggestions or opening the dropdown.
        acRoomEditName.setText(roomName, false);

        acRoomEditName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    v.clearFocus();
                    Utils.hideKeyboard(v, v.getContext());
                    // Returning true consumes the Done key, so no other editor action follows.
                    return true;
                }
                return false;
            }
        });

        acRoomEditName.setOnItemClickListener((parent, view, position, id) -> {
            // Maps the dropdown row id to a one-based type. For example, id 0 gives type 1 and id
            // 12 gives type 13, the only type that makes the field editable.
            roomType = (int) id + 1;
            boolean isTypeOther = roomType == 13;

            // TYPE_NULL keeps the keyboard away, so the name can only come from the list. Type 13
            // switches to plain text without suggestions, so the user can type a name.
            acRoomEditName.setInputType(isTypeOther ? InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS : InputType.TYPE_NULL );

            if (isTypeOther) {
                Utils.showKeyboard(acRoomEditName, acRoomEditName.getContext());
            }
            else {
                acRoomEditName.clearFocus();
                Utils.hideKeyboard(acRoomEditName, acRoomEditName.getContext());
            }

            // Makes the activity rebuild the menu so that onPrepareOptionsMenu re-checks the new
            // type.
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
                // Fires for typed text and for dropdown selections alike, so roomName always
                // mirrors the field's current text.
                roomName = s.toString();
                invalidateOptionsMenu();
            }
        });

        // The field starts non-editable, and only the type-13 selection above unlocks typing.
        acRoomEditName.setInputType(InputType.TYPE_NULL);
        // Builds the background list with this fragment as its callback target, so picks arrive
        // through setRoomBackground and the photo methods.
        adapterRc = RoomCreateViewModel.initRecycle(this, rvBackgroundList);

        // A tap on the empty content area dismisses the keyboard.
        vContentContainer.setOnClickListener(view -> Utils.hideKeyboard(layout, layout.getContext())); // hide keyboard

    }

    @Override
    public Context getCurrentContext() {
        return getContext();
    }

    public void createRoom(){
        Utils.hideKeyboard(layout, layout.getContext());
        // The model is built before the checks, but it is only used if both checks pass.
        ModelRoom modelRoom = prepareRoomModel();

        // Blocks creation once 20 or more rooms are already loaded in the ViewModel's list.
        if (viewModel.getArrayListModelRoom().size() >= 20){
            Log.w(TAG, "room create. error: max room count");
            Utils.showMessageToast(R.string.fr_room_create_room_limit_message, 0);
            return;
        }

        // A rejected name stops creation with a toast, and the progress indicator has not been
        // shown yet at this point.
        if(!viewModel.checkRoomName(roomType, roomName)){
            Utils.showMessageToast(R.string.title_device_name_not_unique);
            return;
        }

        IWizardRouter activity = getIWizardRouter();

        activity.showProgress(true);

        // Any response is mapped to true and any error to false, so subscribe never receives an
        // error. The result is handled on the main thread, and the progress indicator is hidden in
        // both cases.
        IModelRoom.createRoom(modelRoom, getConnectionService(), getContext())
                .map(sResponse -> true)
                .subscribeOn(Schedulers.io())
                .onErrorReturn(t -> {
                    Log.e("Test", "room create. request error: " + t);
                    t.printStackTrace();
                    return false;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(roomCreatedSuccessfully -> {
                    // isAdded prevents the back navigation from touching the fragment manager
                    // after the fragment has been detached during the request.
                    if (roomCreatedSuccessfully && isAdded()) {
                        onBackPressed();
                    }
                    activity.showProgress(false);
                }).subscribe();
    }

    public ModelRoom prepareRoomModel(){
        ModelRoom modelRoom = new ModelRoom();

        // The final name comes from the ViewModel and combines the chosen type with the current
        // field text.
        modelRoom.setName(viewModel.getRoomName(roomType, roomName));
        modelRoom.setRoomType(roomType);
        modelRoom.setPath(roomBackground);

        return modelRoom;
    }

    @Override
    public void getPhotoFromGallery() {
        // Stores source 2 before checking, so that a permission prompt can replay the same action
        // in onRequestPermissionsResult.
        viewModel.setiClickPhoto(2);
        roomPhotoUtils.checkAction(this, 2);
    }

    @Override
    public void getPhotoFromCamera() {
        viewModel.setiClickPhoto(1);
        roomPhotoUtils.checkAction(this, 1);
    }

    @Override
    public void setRoomBackground(String imagePath) {
        this.roomBackground = imagePath;
    }

    @Override
    public void setUserPhotoPath(String photoPath) {
        // The returned photo goes into adapter slot 0 for source 2 and slot 1 for source 1. Any
        // other stored value leaves the adapter unchanged.
        if (viewModel.getiClickPhoto() == 2){
            adapterRc.setUserPhoto(photoPath, 0);
        }else if (viewModel.getiClickPhoto() == 1){
            adapterRc.setUserPhoto(photoPath, 1);
        }
    }

    @Override
    public ImageView getPhotoPreviewView() {
        return null;
    }

    @Override
    public void setPhotoBitmap(Bitmap bitmap) {
    }

    @Override
    public void showPhotoPreview(boolean show) {
    }

    @Override
    public void checkActionButtonState() {

    }

    @Override
    public void showPhotoLoadProgress(boolean show) {
    }

    @Override
    public void enableActionButton(boolean enable) {
    }

    public void invalidateOptionsMenu(){
        // getActivity returns null once the fragment is detached, so the rebuild is skipped in
        // that case.
        Activity activity = getActivity();
        if (activity != null){
            activity.invalidateOptionsMenu();
        }
    }
}
