/*
 * A compound view holding a device image and a low-battery badge. setIcon or setIconResource
 * stores a drawable resource id, and every later style change rebuilds the drawable from it.
 * getImageDrawable inflates the vector under the chosen style as a theme, so its colours come from
 * that style, and alpha is set on the image view. A resource must be set before any style method
 * runs, since the stored id starts at 0. Each state method decides whether the badge shows.
 */
package com.zenrorio.smarthome.device.list.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.device.list.util.DeviceImageHelper;

public class DeviceIcon extends FrameLayout {
    private ImageView deviceIcon;
    private ImageView batteryLowIcon;
    /**
     * Stored so each style change can re-inflate the same vector under a new theme.
     */
    private int deviceIconResource;

    public DeviceIcon(Context context) {
        super(context);
        init(context);
    }

    public DeviceIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DeviceIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public DeviceIcon(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.device_icon, this, true);
        deviceIcon = view.findViewById(R.id.ivDeviceIcon);
        batteryLowIcon = view.findViewById(R.id.ivDeviceBatteryLowIcon);
    }

    /**
     * Group and single devices map dvsnId through different DeviceImageHelper lookups.
     */
    public void setIcon(int dvsnId, boolean isGroup) {
        if (isGroup) {
            deviceIconResource = DeviceImageHelper.getIconGroupDevRes(dvsnId);
        } else {
            deviceIconResource = DeviceImageHelper.getIconDevRes(dvsnId);
        }
        setIconResource(deviceIconResource);
    }

    /**
     * The plain resource is set first, then setActive(false) replaces it with the themed inactive
     * version at 0.6 alpha. The argument must not be null, because it unboxes into an int field.
     */
    public void setIconResource(Integer resource) {
        deviceIconResource = resource;
        deviceIcon.setImageResource(deviceIconResource);
        setActive(false);
    }

    public void setError() {
        setIconStyleAndAlpha(R.style.DeviceError, 1f);
        batteryLowIcon.setVisibility(View.GONE);
    }

    /**
     * Dims the image to 12% alpha and shows the badge. The other state methods hide the badge
     * again.
     */
    public void setLowBattery() {
        setIconStyleAndAlpha(R.style.DeviceLowEnergy, 0.12f);
        batteryLowIcon.setVisibility(View.VISIBLE);
    }

    public void setActive(boolean isActive) {
        if (isActive) {
            setIconStyleAndAlpha(R.style.DeviceActivate, 1f);
        } else {
            setIconStyleAndAlpha(R.style.Device, 0.6f);
        }
        batteryLowIcon.setVisibility(View.GONE);
    }

    public void setIconStyleAndAlpha(int styleId, float alpha) {
        Context context = deviceIcon.getContext();
        deviceIcon.setImageDrawable(getImageDrawable(context, styleId));
        deviceIcon.setAlpha(alpha);
    }

    /**
     * ContextThemeWrapper applies the style as a theme, so theme attributes the vector refers to
     * resolve from that style. The drawable is built from this view's resources using the stored
     * resource id.
     */
    public Drawable getImageDrawable(Context context, int styleId) {
        ContextThemeWrapper wrapper = new ContextThemeWrapper(context, styleId);
        return VectorDrawableCompat.create(getResources(), deviceIconResource, wrapper.getTheme());
    }
}
