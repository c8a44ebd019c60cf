/*
 * A compound view that inflates a card layout into itself and offers setters that switch it
 * between looks: active or inactive, temperature reading, error, and low battery. Each state
 * setter recolours the card through setCardBackgroundColor and setCardBorderColor, restyles the
 * title and value texts, and shows or hides the icon, temperature, primary, secondary and
 * colour-swatch views. Icon tinting is passed to the nested DeviceIcon, so most state setters call
 * the matching DeviceIcon method first. Order matters: setActive hides every value view, and
 * setTemperature calls it, so values must be set after the state.
 */
package com.zenrorio.smarthome.device.list.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;

import com.google.android.material.card.MaterialCardView;
import com.zenrorio.smarthome.R;

public class DeviceCard extends FrameLayout {
    private MaterialCardView card;
    private View cardBackground;
    private DeviceIcon icon;
    private View iconTouch;
    private TextView valueTemperature;
    private TextView title;
    private TextView valuePrimary;
    private TextView valueSecondary;
    private ImageView ivColor;
    private View checkBackground;
    private View check;
    private View delete;
    private boolean editMode = false;
    /**
     * Holds the last value given to setChecked, which isChecked reads back.
     */
    private boolean checked = false;

    public DeviceCard(Context context) {
        super(context);
        init(context);
    }

    public DeviceCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeviceCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DeviceCard(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Inflates the layout from getIdLayout, attached with this view as its parent, so a subclass
     * can supply another layout as long as it has every id looked up below. This runs inside the
     * constructor, so an override of getIdLayout must not rely on subclass fields.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(getIdLayout(), this, true);
        card = view.findViewById(R.id.cvDevice);
        cardBackground = view.findViewById(R.id.vDeviceCardBackground);
        icon = view.findViewById(R.id.ivDeviceCardIcon);
        iconTouch = view.findViewById(R.id.ivDeviceCardIconTouch);
        valueTemperature = view.findViewById(R.id.tvDeviceCardValueTemperature);
        title = view.findViewById(R.id.tvDeviceCardTitle);
        valuePrimary = view.findViewById(R.id.tvDeviceCardValuePrimary);
        valueSecondary = view.findViewById(R.id.tvDeviceCardValueSecondary);
        ivColor = view.findViewById(R.id.ivDeviceCardValueColor);
        checkBackground = view.findViewById(R.id.vDeviceCardCheckBackground);
        check = view.findViewById(R.id.ivDeviceCardCheck);
        delete = view.findViewById(R.id.ivDeviceCardDelete);
    }

    /**
     * Group and single devices use different icon sets, and the icon is also reset to its inactive
     * look.
     */
    public void setDeviceInfo(String deviceName, int dvsnId, boolean isGroup) {
        icon.setIcon(dvsnId, isGroup);
        title.setText(deviceName);
    }

    /**
     * Treats the device as a single device, not a group.
     */
    public void setDeviceInfo(String deviceName, int dvsnId) {
        setDeviceInfo(deviceName, dvsnId, false);
    }

    public void setIconClickCallback(OnClickListener listener){
        iconTouch.setOnClickListener(listener);
    }

    /**
     * The value goes straight to DeviceIcon.setIconResource as a drawable resource, without the
     * DeviceImageHelper mapping that setDeviceInfo applies.
     */
    public void setIcon(int dvsnId) {
        icon.setIconResource(dvsnId);
    }

    public void setName(String valueStr) {
        title.setText(valueStr);
    }

    /**
     * Resolves a string resource through the view's context, then follows the null rule of the
     * String overload.
     */
    public void setValuePrimary(int valueId) {
        setValuePrimary(valuePrimary.getContext().getString(valueId));
    }

    /**
     * A null value hides the line instead of showing empty text.
     */
    public void setValuePrimary(String valueStr) {
        if (valueStr != null) {
            valuePrimary.setText(valueStr);
            valuePrimary.setVisibility(View.VISIBLE);
        } else {
            valuePrimary.setVisibility(View.GONE);
        }
    }

    /**
     * The secondary text and the colour swatch share one slot. Showing text hides the swatch,
     * while null hides only the text and leaves the swatch as it was.
     */
    public void setValueSecondary(String valueStr) {
        if (valueStr != null) {
            ivColor.setVisibility(View.GONE);
            valueSecondary.setText(valueStr);
            valueSecondary.setVisibility(View.VISIBLE);
        } else {
            valueSecondary.setVisibility(View.GONE);
        }
    }

    /**
     * The hsv array follows Color.HSVToColor: hue 0 to 360, saturation and value 0 to 1. For
     * example, {120f, 1f, 1f} gives opaque green. SRC mode replaces the background's pixels with
     * that colour. If the swatch has no background, only its visibility changes.
     */
    public void setIvColor(float[] hsv) {
        if (hsv != null) {
            valueSecondary.setVisibility(View.GONE);
            Drawable background = ivColor.getBackground();
            if (background != null) {
                background.setColorFilter(Color.HSVToColor(hsv), PorterDuff.Mode.SRC);
            }
            ivColor.setVisibility(View.VISIBLE);
        } else {
            ivColor.setVisibility(View.GONE);
        }
    }

    /**
     * Uses the default error message string resource.
     */
    public void setError() {
        setError(R.string.device_card_value_error);
    }

    public void setError(int valueId) {
        setError(icon.getContext().getString(valueId));
    }

    /**
     * Sets a white card with an error-coloured border and an error-styled icon, and hides the
     * temperature, secondary value and swatch. The message goes in the primary slot with error
     * styling. A null message hides the primary line, leaving only the error colours.
     */
    public void setError(String valueStr) {
        icon.setError();
        setCardErrorColor();
        icon.setVisibility(View.VISIBLE);
        valueTemperature.setVisibility(View.GONE);
        setValuePrimary(valueStr);
        TextViewCompat.setTextAppearance(title, R.style.DeviceName);
        TextViewCompat.setTextAppearance(valuePrimary, R.style.DeviceValueError);
        valueSecondary.setVisibility(View.GONE);
        ivColor.setVisibility(View.GONE);
    }

    /**
     * The icon gets the low-battery look and badge whatever isActive is. Only when inactive is the
     * card reset to default colours, the primary value styled as an error, and the secondary value
     * and swatch hidden. When active, the colours, text styles and value views stay as earlier
     * calls left them.
     */
    public void setLowBattery(boolean isActive) {
        icon.setLowBattery();
        if (!isActive) {
            setCardDefaultColor();

        }
        icon.setVisibility(View.VISIBLE);
        if (!isActive) {
            TextViewCompat.setTextAppearance(valuePrimary, R.style.DeviceValueError);
            valueSecondary.setVisibility(View.GONE);
            ivColor.setVisibility(View.GONE);

        }
    }

    /**
     * Colours and text styles follow isActive, the icon is shown, and all value views are hidden.
     * Any value therefore has to be set after this call.
     */
    public void setActive(boolean isActive) {
        icon.setActive(isActive);
        if (isActive) {
            setCardActiveColor();
            TextViewCompat.setTextAppearance(title, R.style.DeviceNameActivate);
            TextViewCompat.setTextAppearance(valuePrimary, R.style.DeviceValue);
        } else {
            setCardDefaultColor();
            TextViewCompat.setTextAppearance(title, R.style.DeviceName);
            TextViewCompat.setTextAppearance(valuePrimary, R.style.DeviceValueInActive);
        }
        icon.setVisibility(View.VISIBLE);
        valueTemperature.setVisibility(View.GONE);
        valuePrimary.setVisibility(View.GONE);
        valueSecondary.setVisibility(View.GONE);
        ivColor.setVisibility(View.GONE);
    }

    /**
     * A non-null reading makes the card active and shows the temperature text in place of the
     * icon. Null only hides the temperature text; the icon and colours are not restored.
     */
    public void setTemperature(String temperature) {
        if (temperature != null) {
            setActive(true);
            icon.setVisibility(View.GONE);
            valueTemperature.setText(temperature);
            valueTemperature.setVisibility(View.VISIBLE);
        } else {
            valueTemperature.setVisibility(View.GONE);
        }
    }

    public void setCardErrorColor() {
        setCardBackgroundColor(R.color.white, 1f);
        setCardBorderColor(R.color.colorError);
    }

    /**
     * The active background is the primary colour at 12% alpha, a light tint, while the error and
     * default states use opaque white.
     */
    public void setCardActiveColor() {
        setCardBackgroundColor(R.color.colorPrimary, 0.12f);
        setCardBorderColor(R.color.colorPrimary);
    }

    public void setCardDefaultColor() {
        setCardBackgroundColor(R.color.white, 1f);
        setCardBorderColor(R.color.colorCardBorder);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it with ContextCompat before
     * setting it as the card's stroke.
     */
    public void setCardBorderColor(int colorId) {
        Context context = card.getContext();
        card.setStrokeColor(ContextCompat.getColor(context, colorId));
    }

    /**
     * Colour and alpha go on a separate background view, not on the card, so the alpha never fades
     * the card's stroke.
     */
    public void setCardBackgroundColor(int colorId, float alpha) {
        cardBackground.setBackgroundColor(ContextCompat.getColor(cardBackground.getContext(), colorId));
        cardBackground.setAlpha(alpha);
    }

    /**
     * The check background and the check mark both show only while checked.
     */
    public void setChecked(boolean isChecked){
        checked = isChecked;
        checkBackground.setVisibility(isChecked ? VISIBLE : GONE);
        check.setVisibility(!isChecked ? GONE : VISIBLE);
    }

    /**
     * Swaps the check mark for the delete control. The check background stays as setChecked left
     * it, and a later setChecked(true) shows the check mark again next to the delete control.
     */
    public void setDeletable(){
        check.setVisibility(GONE);
        delete.setVisibility(VISIBLE);
    }

    public void setDeleteClickCallback(View.OnClickListener listener){
        delete.setOnClickListener(listener);
    }

    public boolean isChecked(){
        return checked;
    }

    /**
     * The layout that init inflates. Override it to supply another layout with the same view ids.
     */
    protected int getIdLayout() {
        return R.layout.device_card;
    }

}
