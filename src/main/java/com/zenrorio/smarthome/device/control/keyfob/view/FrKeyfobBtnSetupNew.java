/*
 * Fragment for setting up one keyfob button. It shows a two-tab ViewPager2 for choosing a mode or
 * a script. The pager adapter and the toolbar both read from the same KeyfobBtnSetupModelNew,
 * which is built with this fragment as its view. The peripheral view model is taken from the
 * activity scope and exposed to that model through getViewModel.
 */
package com.zenrorio.smarthome.device.control.keyfob.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.BackButtonHelper;
import com.zenrorio.smarthome.common.util.ToolBarHelper;
import com.zenrorio.smarthome.device.control.keyfob.adapter.KfbBtnObjListFrPagerAdapterNew;
import com.zenrorio.smarthome.device.control.keyfob.model.KeyfobBtnSetupModelNew;
import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;
import com.zenrorio.smarthome.views.SmhFragment;

public class FrKeyfobBtnSetupNew extends SmhFragment implements IKeyfobBtnSetupViewNew{

    private final String TAG = "Test";

    private KeyfobBtnSetupModelNew kfbBtnObjSelectorModel;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private KfbBtnObjListFrPagerAdapterNew adapter=null;

    private ViewModelControlPeripheral viewModelControlPeripheral;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Scoped to the activity, so this is the same instance that FrKeyfobButtonsNew gets within
        // the same activity.
        viewModelControlPeripheral = new ViewModelProvider(requireActivity()).get(ViewModelControlPeripheral.class);
        // Created in onCreate because onCreateView already needs it for the toolbar title and the
        // adapter.
        kfbBtnObjSelectorModel = new KeyfobBtnSetupModelNew(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fr_keyfob_btn_setup_new, null);
        viewPager = fragmentView.findViewById(R.id.vpKeyfobBtnSetup);
        tabLayout = fragmentView.findViewById(R.id.tlKeyfobBtnSetup);

        initialiseToolbar();
        initialiseList();

        return fragmentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is delegated to the helper, and false is returned afterwards.
        BackButtonHelper.backButtonPress(getParentFragmentManager());
        return false;
    }

    @Override
    public void initialiseToolbar() {
        ToolBarHelper.setToolBar(getIToolbar(),
                kfbBtnObjSelectorModel.getButtonName());
    }

    @Override
    protected void initialiseUI() {
    }

    private void initialiseList() {
        // The adapter survives view recreation and is reattached to each new ViewPager2.
        if(adapter==null)
             adapter = new KfbBtnObjListFrPagerAdapterNew(this, kfbBtnObjSelectorModel);
        viewPager.setAdapter(adapter);
        // Tab titles are indexed by page position: 0 is modes and 1 is scripts. The adapter must
        // therefore expose pages in that order and no more than two of them.
        final String[] tabNames = {getString(R.string.fr_cp_control_keyfob_tab_mode), getString(R.string.fr_cp_control_keyfob_tab_script)};
        new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> tab.setText(tabNames[position])
        ).attach();
    }

    @Override
    public ViewModelControlPeripheral getViewModel(){
        return viewModelControlPeripheral;
    }
}
