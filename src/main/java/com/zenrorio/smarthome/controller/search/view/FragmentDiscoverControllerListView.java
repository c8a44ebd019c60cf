/*
 * Lists controllers found on the local network and connects to the one the user taps. The list
 * comes from a ViewModel scoped to the activity, so data posted elsewhere reaches this fragment,
 * and every emission builds a fresh adapter over the emitted list. A tap fetches a local token on
 * an io thread, wraps address, port and token into a connection DTO and asks
 * ModelControllerConnect to change receiver. The wizard progress indicator stays up until an error
 * or a wizard block clears it.
 */
package com.zenrorio.smarthome.controller.search.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.controller.common.model.IModelReceiverAction;
import com.zenrorio.smarthome.controller.common.model.ModelControllerConnect;
import com.zenrorio.smarthome.controller.search.adapter.DiscoverControllerListAdapter;
import com.zenrorio.smarthome.controller.search.model.ViewModelAddController;
import com.zenrorio.smarthome.views.SmhFragment;
import com.jalbenia.smarthome.core.connectivity.ServiceInfo;
import com.jalbenia.smarthome.core.controller.dto.LocalConnectionInfoDTO;
import com.jalbenia.smarthome.core.controller.model.ConnectControllerCallback;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class FragmentDiscoverControllerListView extends SmhFragment {

    private final String TAG = "Test";

    private RecyclerView recyclerView;
    private List<ServiceInfo> arrayListItems;

    /**
     * Starts empty rather than null so the adapter's equals check always has a receiver, even
     * without arguments.
     */
    private String existingControllerSerialNumber = "";

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The requireActivity scope means the fragment shares this ViewModel instance with the
        // activity and its other fragments.
        ViewModelAddController viewModelAddController = new ViewModelProvider(requireActivity())
                .get(ViewModelAddController.class);

        // Observing with the view lifecycle owner stops updates once the view is destroyed, and a
        // list already held in the LiveData is delivered when the observer becomes active;
        // onCreateView has run by now, so recyclerView is set before showData uses it.
        viewModelAddController.getArrayList().observe(getViewLifecycleOwner(), (arrayListItems) -> {
            this.arrayListItems = arrayListItems;
            showData();
        });
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if (args != null) {
            existingControllerSerialNumber = args.getString("existingControllerSerialNumber", "");
        }
        ConstraintLayout layout = UIHelper.inflateLayout(inflater, container, R.layout.fragment_discover_controller_list);
        recyclerView = layout.findViewById(R.id.rcControllerList);
        initialiseToolbar();
        initialiseUI();
        return layout;
    }

    public void onItemClick(ServiceInfo selectedServiceInfo) {
        // Progress is shown before any work starts; onSuccess only logs, so only the error and
        // wizard-blocked paths hide it here.
        getIWizardRouter().showProgress(true);
        final ConnectControllerCallback connectControllerCallback = new ConnectControllerCallback() {
            @Override
            public void onSuccess() {
                Log.d(TAG, "ConnectControllerCallback onSuccess");
            }

            @Override
            public void onError(Throwable throwable) {
                Log.d(TAG, "ConnectControllerCallback onError");
                getIWizardRouter().showProgressAsync(false);
            }

            @Override
            public void onWizardBlocked() {
                Log.d(TAG, "ConnectControllerCallback onWizardBlocked");
                getIWizardRouter().showProgress(false);
            }
        };

        // If getLocalToken returns null, fromCallable emits an error, which reaches the error
        // handler below instead of flatMap.
        Observable.fromCallable(() -> IModelReceiverAction.getLocalToken(selectedServiceInfo.getName(), getContext()))
                .subscribeOn(Schedulers.io())
                .flatMap(localToken -> {
                    // The port is passed as its decimal string.
                    LocalConnectionInfoDTO connectionInfoDTO = new LocalConnectionInfoDTO(
                            selectedServiceInfo.getIpAddress(), String.valueOf(selectedServiceInfo.getPort()), localToken);

                    return ModelControllerConnect.getInstance().changeReceiver(getIWizardRouter().getiSmhCoreRouter(),
                            getIWizardRouter().getAppCompatActivity(), connectControllerCallback, connectionInfoDTO);
                }).subscribe(ignored -> {
                }, throwable -> {
                    Log.d(TAG, "changeReceiver error", throwable);
                    getIWizardRouter().showProgressAsync(false);
                });
    }

    @Override
    protected void initialiseToolbar() {
        ToolBarHelper.setToolBar(getContext(), getIToolbar(), R.string.toolbar_add_controller_list);
    }

    @Override
    protected void initialiseUI() {

    }

    private void showData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        DiscoverControllerListAdapter adapter = new DiscoverControllerListAdapter(this, arrayListItems);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onBackPressed() {
        FragmentManager fragmentManager = getParentFragmentManager();
        // Two pops remove this screen and the back stack entry before it.
        fragmentManager.popBackStack();
        fragmentManager.popBackStack();
        return false;
    }

    public String getExistingControllerSerialNumber() {
        return existingControllerSerialNumber;
    }

}
