/*
 * NumberPicker subclass that uses reflection to set the framework's private mSelectionDivider
 * field to null, so no divider is drawn around the selected item.
 */
package com.zenrorio.smarthome.pickers;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.lang.reflect.Field;

/**
 * This modification hides the selector wheel divider of the NumberPicker
 */
public class StringPicker extends NumberPicker {
    /**
     * This is the only constructor, so the picker is created from a layout, as happens with
     * npTemperatureEq.
     */
    public StringPicker(Context context, AttributeSet attrs) {
        super(context, attrs);

        // If any reflective step fails (a missing class, a missing field or refused access), it
        // only prints a stack trace. The normal divider stays and construction still completes.
        Class<?> cls = null;
        try {
            cls = Class.forName("android.widget.NumberPicker");
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        Field selectionDivider = null;
        try {
            if (cls != null) {
                selectionDivider = cls.getDeclaredField("mSelectionDivider");
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        try {
            if (selectionDivider != null) {
                selectionDivider.setAccessible(true);
                selectionDivider.set(this, null);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }
}
