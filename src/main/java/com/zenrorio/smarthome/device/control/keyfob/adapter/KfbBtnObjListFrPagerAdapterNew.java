/*
 * Supplies the two pages of a ViewPager2, each a FrKfbBtnObjListNew built from the setup model's
 * button list and selected button index. Page 0 passes 1 and page 1 passes 2 as the list kind.
 */
package com.zenrorio.smarthome.device.control.keyfob.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.zenrorio.smarthome.device.control.keyfob.model.KeyfobBtnSetupModelNew;
import com.zenrorio.smarthome.device.control.keyfob.view.FrKfbBtnObjListNew;

public class KfbBtnObjListFrPagerAdapterNew extends FragmentStateAdapter {

    private KeyfobBtnSetupModelNew model;

    public KfbBtnObjListFrPagerAdapterNew(@NonNull Fragment fragment, KeyfobBtnSetupModelNew model) {
        super(fragment);
        this.model = model;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // first page lists modes (1), second page lists scripts (2)
        return FrKfbBtnObjListNew.newInstance(model.getButtonList(), model.getSelectedButtonIndex(),
                position == 0 ? 1 : 2);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, matching the two list kinds chosen in createFragment.
        return 2;
    }
}
