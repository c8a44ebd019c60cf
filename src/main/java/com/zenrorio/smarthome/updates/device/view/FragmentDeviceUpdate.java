/*
 * Shows the start screen of a device update, with a title, a message, an image and one bottom
 * button, all filled in by a DeviceUpdateModel that gets this fragment as its view. The model is
 * built in onCreate, so it already exists when onCreateView asks it to read arguments, supply the
 * toolbar's device name and fill the screen. A button tap makes the model start the update, and
 * the back key asks the model to go back. The fragment keeps no update state of its own.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.updates.device.model.DeviceUpdateModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDeviceUpdate extends SmhFragment implements IDeviceUpdateView {

    private String TAG = "Test";
    private DeviceUpdateModel model;

    private TextView tvTitle;
    private TextView tvSubTitle;
    private ImageView ivDeviceUpdateImage;
    private Button actionButton;

    public FragmentDeviceUpdate() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model holds this fragment and drives it through the IDeviceUpdateView setters, so it
        // must be created before onCreateView runs.
        model = new DeviceUpdateModel(this);

        // Opting in makes the framework call onCreateOptionsMenu, where the menu is cleared, so
        // this screen shows no menu items.
        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_device_update_start, container, false);

        tvTitle = root.findViewById(R.id.tvDevUpdateTitle);
        tvSubTitle = root.findViewById(R.id.tvDevUpdateText);
        ivDeviceUpdateImage = root.findViewById(R.id.ivDevUpdateImage);
        actionButton = root.findViewById(R.id.btnBottomActionButton);

        // Order matters here. The views are looked up first so the null-guarded setters have
        // targets, and the arguments are read before the toolbar and the UI ask the model for
        // data.
        model.readArguments();
        initialiseToolbar();
        initialiseUI();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        // Navigation is left entirely to model.back(), and false is handed back to whoever
        // dispatched the press.
        return false;
    }

    private void backButtonEvent(){
        model.back();
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), model.getDeviceName());
    }

    @Override
    protected void initialiseUI() {
        model.initUI();

        // findViewById returns null when the inflated layout lacks the id, so each write to a view
        // is guarded.
        if (actionButton != null) {
            actionButton.setOnClickListener(v -> model.startUpdate());
        }
    }

    @Override
    public void setTitle(String title) {
        if(tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    @Override
    public void setMessage(String message) {
        if(tvSubTitle != null) {
            tvSubTitle.setText(message);
        }
    }

    @Override
    public void setErrorImage(boolean state) {
        // true picks the error picture and false the normal picture. Unlike the other setters this
        // has no null check, so it needs onCreateView to have found the image first.
        ivDeviceUpdateImage.setImageResource(state ? R.drawable.pic_device_update_error_new : R.drawable.pic_device_update_new);
    }

    @Override
    public void setActionButtonText(String text){
        if (actionButton != null) {
            actionButton.setText(text);
        }
    }
    @Override
    public void enableActionButton(boolean enable) {
        // The enabled state goes through the shared UIHelper rather than a direct
        // Button.setEnabled call.
        UIHelper.changeButtonEnableState(actionButton, enable);
    }
}
