/*
 * Runs the controller search screen: it shows a progress bar, asks
 * FragmentSearchControllerPresenter to run network discovery, and moves to the next screen based
 * on the presenter's callbacks. A non-empty result is put into the activity-scoped
 * ViewModelAddController, and the screen is replaced by FragmentDiscoverControllerListView. That
 * screen gets the current arguments plus the serial number reported earlier through
 * callBackSerialNumberFinish. An empty result swaps in FragmentDiscoverControllerSearchFail. The
 * stop button and back both cancel the search, stop discovery and leave the screen.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.FragmentReplacer;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.search.model.ViewModelAddController;
import com.zenrorio.smarthome.views.SmhFragment;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;

import java.util.ArrayList;

public class FragmentDiscoverControllerSearchControllerView extends SmhFragment
        implements FragmentSearchControllerPresenter.IControllerSearchListView {

    private Button btnAction;
    private FragmentSearchControllerPresenter presenter;
    private ViewModelAddController viewModel;
    public static final String EXISTING_SERIAL_NUMBER = "existingControllerSerialNumber";
    /**
     * Starts empty and is set by the presenter before the success callback runs. If no serial
     * number was reported, the list screen gets an empty string under EXISTING_SERIAL_NUMBER.
     */
    private String existingControllerSerialNumber = "";

    private ProgressBar pgSearchController;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreateView runs before this, so discovery has already started when the view model is
        // fetched. Results only arrive after the presenter's 7-second wait, so viewModel is set by
        // then. The provider is scoped to the activity, so other fragments of the same activity
        // get this same instance and its list.
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelAddController.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_search_controller);

        pgSearchController = layout.findViewById(R.id.pgSearchController);
        btnAction = UIHelper.findButton(layout);

        // No presenter is created without a wizard router. In that case no search runs, and
        // onBackPressed skips the presenter calls.
        if (getIWizardRouter() != null) {
            presenter = new FragmentSearchControllerPresenter(
                    FragmentDiscoverControllerSearchControllerView.this, getArguments()
            );
            presenter.startReceiverDiscovery(getContext());
        }

        initialiseToolbar();
        initialiseUI();

        return layout;
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_standard);
    }

    @Override
    public void callbackSearchEndsSuccess(ArrayList<ServiceInfo> arrayList) {
        FragmentActivity activity = getActivity();
        // The progress bar is hidden even if the activity is gone, so the spinner does not keep
        // running over a detached view.
        if (pgSearchController!= null) {
            pgSearchController.setVisibility(View.GONE);
        }
        if (activity != null) {
            // The result list goes into the shared view model rather than the bundle, so the list
            // screen reads it from there.
            viewModel.getArrayList().setValue(arrayList);
            Bundle args = getArguments();

            // Arguments are reused when present, so keys such as KEY_TYPE_CONTROLLER stay with the
            // next screen. Only a fragment with no arguments gets a fresh Bundle.
            if (args == null) {
                args = new Bundle();
            }

            args.putString(EXISTING_SERIAL_NUMBER, existingControllerSerialNumber);

            FragmentReplacer.replaceFragment(
                    activity,
                    new FragmentDiscoverControllerListView(),
                    "TAG_DISCOVER_CONTROLLER_LIST",
                    args
            );
        } else {
            Log.d("Test", "Activity is null from fragment : " + getClass().getName());
        }
    }


    @Override
    public void callbackSearchFails() {
        // Only the spinner is hidden here. The user stays on this screen and can leave through the
        // stop button or back.
        pgSearchController.setVisibility(View.GONE);
    }

    @Override
    public void callbackSearchEndsListEmpty() {
        FragmentReplacer.replaceFragment(getActivity(), new FragmentDiscoverControllerSearchFail(),
                "TAG_CONTROLLER_SEARCH_FAIL", getArguments());
    }

    @Override
    public void callBackSerialNumberFinish(String serialNumber) {
        // The presenter calls this from its stream before switching to the main thread, and always
        // before callbackSearchEndsSuccess.
        existingControllerSerialNumber = serialNumber;
    }

    @Override
    protected void initialiseUI() {
        btnAction.setText(getString(R.string.fragment_wifi_mobile_button_stop));
        // The stop button reuses the back path, so stopping and pressing back behave the same.
        btnAction.setOnClickListener(view -> {
            onBackPressed();
        });
    }

    @Override
    public boolean onBackPressed() {
        // The subscription is disposed first and discovery is then stopped directly, because the
        // presenter only stops discovery on its own when its stream ends.
        if (presenter != null) {
            presenter.stopLoading();
            presenter.stopReceiverDiscovery();
        }
        pgSearchController.setVisibility(View.GONE);
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }
}
