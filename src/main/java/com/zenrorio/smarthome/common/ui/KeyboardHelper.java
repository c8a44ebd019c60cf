/*
 * Static helpers that hide or show the soft keyboard for a view through the input method service.
 * Each returns silently when the view, the context or the service is null.
 */
package com.zenrorio.smarthome.common.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

public class KeyboardHelper {

    public static void hideKeyboard(View view) {
        if (view != null) {
            // Uses the view's own context, so callers need not pass one.
            hideKeyboard(view, view.getContext());
        }
    }

    public static void hideKeyboard(View view, Context context) {
        if (context == null || view == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        // Hiding works through the view's window token, then clears focus so the field no longer
        // holds the cursor.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public static void showKeyboard(View view, Context context) {
        if (context == null || view == null) return;

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) return;

        inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, 0);
        // Focus is requested after the keyboard is toggled so that this view receives the input.
        view.requestFocus();
    }

}
