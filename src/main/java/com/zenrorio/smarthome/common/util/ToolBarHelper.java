/*
 * Sets up the shared toolbar through the IToolbar interface and colours the status bar. The
 * setToolBar overloads all lead to the three-argument one, which shows the branded toolbar with
 * only its title. Unless told otherwise, it also shows the back arrow.
 */
package com.zenrorio.smarthome.common.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.zenrorio.smarthome.common.R;
import com.zenrorio.smarthome.common.ui.IToolbar;

public class ToolBarHelper {

    public static void setToolBar(Context context, IToolbar iToolbar, @StringRes int titleId) {
        // With a null context the title resource can't be resolved, so the toolbar is left
        // unchanged.
        if (context != null) {
            setToolBar(iToolbar, context.getString(titleId));
        }
    }

    public static void setToolBar(IToolbar iToolbar, String title) {
        setToolBar(iToolbar, title, true);
    }

    /**
     * Branded toolbar with the title; the back arrow when showBackButton.
     */
    public static void setToolBar(IToolbar iToolbar, String title, boolean showBackButton) {
        if (iToolbar == null) {
            return;
        }
        // Each call sets every element explicitly, so a spinner or secondary text left visible by
        // an earlier screen is hidden again.
        iToolbar.visibleToolBar();
        iToolbar.setToolBarBrandedColor();
        iToolbar.toolBarSpinnerVisible(false);
        iToolbar.showToolBarTitle(true);
        iToolbar.setToolBarTitleText(title);
        iToolbar.showToolBarTitleSecondaryText(false);
        iToolbar.viewVisibleBackButton(showBackButton);
    }

    public static void setStatusBarBrandedColor(Activity activity) {
        if (activity != null) {
            // The colour is read from the colorPrimaryDark resource.
            activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, R.color.colorPrimaryDark));
        }
    }

    public static void setStatusBarColor(Activity activity, String colorCode) {
        if (activity != null) {
            // colorCode goes to Color.parseColor, which accepts forms such as "#RRGGBB" and throws
            // IllegalArgumentException for text it can't parse, such as "#12".
            activity.getWindow().setStatusBarColor(Color.parseColor(colorCode));
        }
    }
}
