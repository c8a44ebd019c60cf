/*
 * Displays a running device update: a title, a message, a wait image, and a container holding a
 * determinate bar, an indeterminate bar and a percentage label. A DeviceUpdateProgressModel drives
 * all of these through IDeviceUpdateProgressView. The model is created in onCreate, reads
 * arguments in onCreateView, and is subscribed to progress only between onStart and onStop. Three
 * show methods switch between a download layout (indeterminate bar in the container), a wait
 * layout (image instead of the container) and a progress layout (container back). The bottom
 * button asks the model to cancel, while the back key leaves for the dashboard.
 */
package com.zenrorio.smarthome.updates.device.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;
import com.zenrorio.smarthome.updates.device.model.DeviceUpdateProgressModel;
import com.zenrorio.smarthome.views.SmhFragment;

public class FragmentDeviceUpdateProgress extends SmhFragment implements IDeviceUpdateProgressView {

    private String TAG = "Test";
    private DeviceUpdateProgressModel model;

    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvUpdateProgressValue;
    private ProgressBar pbUpdateProgressBarInd;
    private ProgressBar pbUpdateProgressBar;
    private Button actionButton;
    private View progressContainer;
    private ImageView waitImage;


    public FragmentDeviceUpdateProgress() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The model gets this fragment as its view, so every setter below is reached from the
        // model.
        model = new DeviceUpdateProgressModel(this);

        setHasOptionsMenu(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fr_device_update_progress, container, false);

        actionButton = root.findViewById(R.id.btnBottomActionButton);
        tvTitle = root.findViewById(R.id.tvDevUpdateProgressTitle);
        tvSubTitle = root.findViewById(R.id.tvDevUpdateProgressSubTitle);
        progressContainer = root.findViewById(R.id.prlProgressContainer);
        pbUpdateProgressBarInd = root.findViewById(R.id.pbUpdateProgressInd);
        pbUpdateProgressBar = root.findViewById(R.id.pbUpdateProgress);
        tvUpdateProgressValue = root.findViewById(R.id.pbUpdateProgressValue);
        waitImage = root.findViewById(R.id.ivDevUpdateProgressImage);


        // The views are found before initUI so that the model's calls land on real widgets, and
        // arguments are read before the toolbar asks for the device name.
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

        // Subscribing here and unsubscribing in onStop pairs each subscription with one release,
        // so progress reaches the views only while the fragment is started.
        model.subscribeOnProgressUpdates();
    }

    @Override
    public void onStop() {
        // The unsubscribe runs before super.onStop, so updates stop before the framework's own
        // stop handling.
        model.unSubscribeOnProgressUpdates();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
    }

    @Override
    public boolean onBackPressed() {
        backButtonEvent();
        return false;
    }

    private void backButtonEvent(){

        ISmhRouterActivity iSmhRouterActivity = getiSmhRouterActivity();
        if (iSmhRouterActivity != null) {
            // Back goes to the dashboard, not to the update list. The update itself is not
            // cancelled by this path.
            iSmhRouterActivity.getiSmhCoreRouter().viewDashBoard(new Bundle());
        }
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setStatusBarBrandedColor(getActivity());
        ToolBarHelper.setToolBar(getIToolbar(), model.getDeviceName());
    }

    @Override
    protected void initialiseUI() {
        model.initUI();

        if (actionButton != null) {
            actionButton.setText(R.string.device_updates_update_action_button_cancel);
            // The model receives the button itself, not the field.
            actionButton.setOnClickListener(v -> model.cancelDeviceUpdate(actionButton));
        }
    }

    @Override
    public void setTitle(String title) {
        if (tvTitle != null) {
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
    public void setUpdateProgress(int progress) {
        Log.v(TAG, "device updates. set new progress: "+progress);
        // -1 means the progress is unknown. In that case the percentage and pbUpdateProgressBar
        // are hidden and pbUpdateProgressBarInd is shown. Any other value switches to the
        // determinate bar and label.
        if(progress != -1) {
            if (pbUpdateProgressBarInd != null){
                pbUpdateProgressBarInd.setVisibility(View.INVISIBLE);
            }
            if (tvUpdateProgressValue != null){
                tvUpdateProgressValue.setVisibility(View.VISIBLE);
            }
            if (pbUpdateProgressBar != null){
                pbUpdateProgressBar.setVisibility(View.VISIBLE);
            }

            // A value above 100 is logged and not applied, even though the bars were already
            // swapped. For example, 42 shows "42%" and the bar at 42, while 150 leaves the
            // previous value shown. Values below -1 pass this check and go to setProgress
            // unchanged.
            if (progress <= 100) {
                if (pbUpdateProgressBar != null) {
                    pbUpdateProgressBar.setProgress(progress);
                }
                if (tvUpdateProgressValue != null) {
                    // %s prints the int's digits and %% a literal percent sign, so 7 becomes "7%".
                    tvUpdateProgressValue.setText(String.format("%s%%", progress));
                }
            } else {
                Log.w(TAG, "device updates. wrong progress value: "+progress);
            }
        }else {
            if (tvUpdateProgressValue != null){
                tvUpdateProgressValue.setVisibility(View.INVISIBLE);
            }
            if (pbUpdateProgressBar != null){
                pbUpdateProgressBar.setVisibility(View.INVISIBLE);
            }
            if (pbUpdateProgressBarInd != null){
                pbUpdateProgressBarInd.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void enableActionButton(Button button, boolean enable) {
        if(button != null) {
            UIHelper.changeButtonEnableState(button, enable);
            // Enabling also resets the label to the cancel text. Disabling keeps the label and
            // calls setEnabled(false) after the helper.
            if(enable) {
                button.setText(R.string.device_updates_update_action_button_cancel);
            } else {
                button.setEnabled(false);
            }
        }
    }

    @Override
    public void showDownloadView(boolean animate) {
        Log.d(TAG, "showDownloadView");
        // Each show method changes views only when animate is true. With false it only logs and
        // leaves the layout as it was.
        if(animate) {
            if (waitImage != null) {
                // Download layout: the wait image and the determinate bar are hidden and
                // pbUpdateProgressBarInd is shown inside the container, until setUpdateProgress
                // gets a real value.
                waitImage.setVisibility(View.INVISIBLE);
            }
            if (pbUpdateProgressBar != null){
                pbUpdateProgressBar.setVisibility(View.INVISIBLE);
            }
            if (pbUpdateProgressBarInd != null){
                pbUpdateProgressBarInd.setVisibility(View.VISIBLE);
            }
            if(progressContainer != null) {
                progressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showWaitDeviceView(boolean animate) {
        Log.d(TAG, "showWaitDeviceView");
        // Wait layout: the whole progress container is hidden and the wait image takes its place.
        if(animate) {
            if(progressContainer != null) {
                progressContainer.setVisibility(View.INVISIBLE);
            }
            if(waitImage != null) {
                waitImage.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showProgress(boolean animate) {
        Log.d(TAG, "showProgress");
        // Progress layout: the container comes back, and which bar inside it is visible stays as
        // last set.
        if(animate) {
            if(waitImage != null) {
                waitImage.setVisibility(View.INVISIBLE);
            }
            if(progressContainer != null) {
                progressContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void setWaitImage(Integer resource) {
        // A null resource clears the image, and otherwise the Integer is unboxed to a drawable id.
        // waitImage has no null check here, so onCreateView must have run.
        if(resource == null) {
            waitImage.setImageDrawable(null);
        } else {
            waitImage.setImageResource(resource);
        }
    }
}
