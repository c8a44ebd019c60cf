/*
 * Round toggle button that shows one notification channel for a mode. Each constructor inflates
 * the shared layout into itself and stores the channel id. After that, setChecked is the only way
 * in: it stores the state and calls updateView. updateView swaps the circle background between
 * branded and transparent, then redraws the channel icon with a colour style and alpha that match
 * the state.
 */
package com.zenrorio.smarthome.modes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.common.ui.UIHelper;

public class ModeNotifyButtonViewNew extends RelativeLayout {
    private View container;
    private ImageView ivIcon;
    /**
     * Holds an R.id value, not an ordinal. It is compared only in setIcon, and any value other
     * than the TV or SMS id falls through to the push icon.
     */
    private int notifyType;
    /**
     * Starts false, so a freshly built button draws in its unchecked look.
     */
    private boolean isChecked;

    public ModeNotifyButtonViewNew(Context context, int notifyType) {
        super(context);
        init(context, notifyType);
    }

    public ModeNotifyButtonViewNew(Context context, AttributeSet attrs, int notifyType) {
        super(context, attrs);
        init(context, notifyType);
    }

    public ModeNotifyButtonViewNew(Context context, AttributeSet attrs, int defStyleAttr, int notifyType) {
        super(context, attrs, defStyleAttr);
        init(context, notifyType);
    }

    public ModeNotifyButtonViewNew(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int notifyType) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, notifyType);
    }

    /**
     * All four constructors run this after the RelativeLayout super constructor. It must assign
     * container and ivIcon before updateView runs, because both draw methods use them.
     */
    private void init(Context context, int notifyType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // With a root and attachToRoot set to true, inflate returns the root, so container is this
        // view itself and the background applies to the whole button.
        container = layoutInflater.inflate(R.layout.mode_notify_button_new, this, true);
        ivIcon = container.findViewById(R.id.ivModeNotifyIcon);
        this.notifyType = notifyType;
        // Draws the initial unchecked state; without this call the button would stay unstyled
        // until setChecked is called.
        updateView();
    }

    private void updateView() {
        setBackground();
        setIcon();
    }

    private void setBackground() {
        // Checked gives the branded circle; unchecked gives the transparent one.
        container.setBackgroundResource(isChecked ? R.drawable.week_day_circle_branded : R.drawable.week_day_circle_transparent);
    }

    private void setIcon() {
        int resId;
        // Example: the TV item id gives ic_mode_notify_tv, the SMS id gives ic_mode_notify_sms,
        // and any other id gives ic_mode_notify_push.
        if (notifyType == R.id.scenario_notify_list_item_tv)
            resId = R.drawable.ic_mode_notify_tv;
        else if (notifyType == R.id.scenario_notify_list_item_sms)
            resId = R.drawable.ic_mode_notify_sms;
        else
            resId = R.drawable.ic_mode_notify_push;
        setIcon(resId);
    }

    private void setIcon(int id) {
        // The colour style and alpha both follow isChecked, so the icon and the background always
        // change together.
        int colorResId = isChecked ? R.style.ModeNotifyIconColorActive : R.style.ModeNotifyIconColorDefault;
        float alpha = UIHelper.getDefaultIconAlpha(isChecked);
        UIHelper.changeIconState(ivIcon, id, colorResId, alpha);
    }

    /**
     * The field must be set before updateView, because both draw methods read it.
     */
    public void setChecked(boolean checked) {
        this.isChecked = checked;
        updateView();
    }
}
