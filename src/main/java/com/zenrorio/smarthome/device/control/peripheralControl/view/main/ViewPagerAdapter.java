/*
 * Supplies the peripheral control pages by delegating to the shared view model's current state.
 * That state both counts the pages and builds the fragment for each position.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenrorio.smarthome.device.control.peripheralControl.vm.ViewModelControlPeripheral;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private ViewModelControlPeripheral viewModel;

    public ViewPagerAdapter(FragmentActivity fragmentActivity, ViewModelControlPeripheral shareVM) {
        super(fragmentActivity);
        viewModel = shareVM;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return viewModel.getCurState().handleCreateFragmentEvent(position);
    }

    @Override
    public int getItemCount() {
        // Falls back to 3 pages when the view model or its state is null.
        return (viewModel!=null && viewModel.getCurState()!=null) ? viewModel.getCurState().getFragmentCount() : 3;
    }
}
