/*
 * Fragment that shows a keyfob's four numbered button circles above a two-column grid of button
 * bindings. It observes the keyfob button list held in the activity-scoped
 * ViewModelControlPeripheral. On each update it refreshes the grid adapter and passes the list to
 * KeyfobButtonsModelNew. Circle clicks go to the model. Styles come back through setButtonState
 * with one-based button ids.
 */
package com.zenrorio.smarthome.device.control.keyfob.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.device.control.keyfob.adapter.KeyfobButtonsAdapterNew;
import com.zenrorio.smarthome.device.control.keyfob.dto.IKeyfobButtonSetupDTO;
import com.zenrorio.smarthome.device.control.keyfob.model.KeyfobButtonsModelNew;
import com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.keyfob.KeyfobCircle;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.views.SmhFragment;

import java.util.List;

public class FrKeyfobButtonsNew extends SmhFragment implements IKeyfobButtonsViewNew {

    private final String TAG = "Test";

    private RecyclerView rvKeyfobButtonList;
    private KeyfobButtonsAdapterNew adapter;
    private KeyfobCircle tvButton1;
    private KeyfobCircle tvButton2;
    private KeyfobCircle tvButton3;
    private KeyfobCircle tvButton4;

    private KeyfobButtonsModelNew model;

    // Инжектим в фрагмент ViewModelControlPeripheral , чтобы узнать о готовности данных по keyfob
    private ViewModelControlPeripheral viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);
        // The model is created in onCreate because onCreateView wires it into the adapter and the
        // click handlers.
        model = new KeyfobButtonsModelNew(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fr_keyfob_buttons_new, null);
        rvKeyfobButtonList = fragmentView.findViewById(R.id.rvKeyfobButtonsList);
        tvButton1 = fragmentView.findViewById(R.id.kfbBtn1);
        tvButton2 = fragmentView.findViewById(R.id.kfbBtn2);
        tvButton3 = fragmentView.findViewById(R.id.kfbBtn3);
        tvButton4 = fragmentView.findViewById(R.id.kfbBtn4);

        initialiseToolbar();
        initialiseList();
        initialiseUI();

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    public void initialiseToolbar() {
    }

    @Override
    public void initialiseUI() {
        // Without an attached context, the fragment navigates back and leaves the circles unwired.
        if (getContext() == null) {
            onBackPressed();
            return;
        }

        tvButton1.setText("1");
        tvButton1.setStyleDefault();
        // The model receives a zero-based index (circles 1 to 4 pass 0 to 3), while setButtonState
        // takes one-based ids.
        tvButton1.setOnClickListener(v -> model.showButtonSetup(0));
        tvButton2.setText("2");
        tvButton2.setStyleDefault();
        tvButton2.setOnClickListener(v -> model.showButtonSetup(1));
        tvButton3.setText("3");
        tvButton3.setStyleDefault();
        tvButton3.setOnClickListener(v -> model.showButtonSetup(2));
        tvButton4.setText("4");
        tvButton4.setStyleDefault();
        tvButton4.setOnClickListener(v -> model.showButtonSetup(3));

    }

    private void initialiseList() {
        if(adapter==null)
            adapter = new KeyfobButtonsAdapterNew(model);
        rvKeyfobButtonList.setLayoutManager(new GridLayoutManager(getContext(), 2));
        rvKeyfobButtonList.setAdapter(adapter);

        // Observing with the view lifecycle owner removes the observer when the view is destroyed.
        // The data is set before the adapter is notified, so the grid redraws the new list.
        viewModel.getStateKeyfob().getKeyfobBtnListMLD().observe(getViewLifecycleOwner(), keyfobBtnList->{
            setAdapterData(keyfobBtnList);
            updateAdapter();
            model.updateButtons(keyfobBtnList);
        });
    }

    @Override
    public ViewModelControlPeripheral getViewModel() {
        return viewModel;
    }

    @Override
    public void updateAdapter() {
        if(adapter!=null)
            adapter.notifyDataSetChanged();
    }

    @Override
    public void setAdapterData(List<IKeyfobButtonSetupDTO> newDataList) {
        if(adapter!=null)
            adapter.setDataList(newDataList);
    }

    @Override
    public void setButtonState(int buttonId, int state) {
        KeyfobCircle button = null;
        // Ids 1 to 4 map to the circles. Any other id leaves button null, which the overload below
        // ignores.
        switch (buttonId) {
            case 1: button = tvButton1;
                break;
            case 2: button = tvButton2;
                break;
            case 3: button = tvButton3;
                break;
            case 4: button = tvButton4;
                break;
            default: break;
        }
        setButtonState(button, state);
    }

    public void setButtonState(KeyfobCircle button, final int state) {
        if(button == null) return;
        // 0 - не задана, 1 - выбрана, 2 - по умолчанию
        switch (state){
            case 0: button.setStyleNotSet(); break;
            case 1: button.setStylePicked(); break;
            case 2: button.setStyleDefault(); break;
            // Any state outside 0 to 2 falls back to the default style.
            default: button.setStyleDefault(); break;
        }
    }
}
