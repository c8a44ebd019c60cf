/*
 * Extends the Material text field so that releasing the back key, seen before the input method
 * handles it, takes the focus off the field. The three constructors only forward to the
 * superclass, so the view can be built in code or inflated from XML with or without a default
 * style attribute.
 */
package com.zenrorio.smarthome.common.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

/**
 * Text input that gives its focus up when the back key hides the keyboard.
 */
public class CustomTextInputEditText extends TextInputEditText {

    public CustomTextInputEditText(@NonNull Context context) {
        super(context);
    }

    public CustomTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextInputEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Only the release of the back key clears focus, so one press clears it once. The event is
        // still passed to super afterwards, and its result is returned, so the default handling of
        // the key is kept.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            clearFocus();
        }
        return super.onKeyPreIme(keyCode, event);
    }
}
