package com.zenrorio.smarthome.views;

import android.content.Context;

/**
 * Divider between the rows of the app's lists.
 */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {

    /**
     * Adds nothing to the androidx divider; orientation takes its HORIZONTAL or VERTICAL.
     */
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
