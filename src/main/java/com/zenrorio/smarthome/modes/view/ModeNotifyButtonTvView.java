/*
 * TV form of the mode notify toggle button. Every constructor passes Android's standard
 * view-constructor arguments through unchanged and adds the TV list-item id, which the base class
 * uses only to choose which icon it draws.
 */
package com.zenrorio.smarthome.modes.view;

import android.content.Context;
import android.util.AttributeSet;

import com.zenrorio.smarthome.R;

public class ModeNotifyButtonTvView extends ModeNotifyButtonViewNew {
    public ModeNotifyButtonTvView(Context context) {
        // This id matches the base class's first icon branch, which shows the TV icon.
        super(context, R.id.scenario_notify_list_item_tv);
    }

    public ModeNotifyButtonTvView(Context context, AttributeSet attrs) {
        super(context, attrs, R.id.scenario_notify_list_item_tv);
    }

    public ModeNotifyButtonTvView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.id.scenario_notify_list_item_tv);
    }

    public ModeNotifyButtonTvView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes, R.id.scenario_notify_list_item_tv);
    }
}
