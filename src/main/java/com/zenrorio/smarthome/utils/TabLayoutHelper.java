/*
 * Widens a TabLayout to a fixed per-tab width times its tab count when a boolean resource marks
 * the current configuration as a tablet; otherwise the layout is left as it is.
 */
package com.zenrorio.smarthome.utils;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.BoolRes;

import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.util.CommonUtils;

public class TabLayoutHelper {

    public static void setTabLayoutWidthForTablet(TabLayout tabLayout, @BoolRes int isTabletTabsResource) {
        if (tabLayout == null)
            return;

        Context context = tabLayout.getContext();
        if (context == null)
            return;

        final boolean isTablet = CommonUtils.checkBoolFlag(context, isTabletTabsResource);

        if (isTablet) {
            ViewGroup.LayoutParams tabLayoutParams = tabLayout.getLayoutParams();

            // Example: with a 120 px item width and 3 tabs the layout becomes 360 px wide;
            // getDimension returns pixels, truncated by the cast.
            int widthPixel = (int) context.getResources().getDimension(R.dimen.tab_layout_item_width);
            int tabCount = tabLayout.getTabCount();
            tabLayoutParams.width = widthPixel * tabCount;
        }

    }

    public static void setTabLayoutWidthForTablet(TabLayout tabLayout) {
        setTabLayoutWidthForTablet(tabLayout, R.bool.isTabletTabs);
    }

    /**
     * Same as above, but reads the light-control tablet flag.
     */
    public static void setLightControlTabLayoutWidthForTablet(TabLayout tabLayout) {
        setTabLayoutWidthForTablet(tabLayout, R.bool.isTabletTabsLightControl);
    }
}
