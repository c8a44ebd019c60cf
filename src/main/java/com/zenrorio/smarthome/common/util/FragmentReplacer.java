/*
 * Shows a screen by replacing whatever is in the activity's flContainter view and recording the
 * change on the back stack under the same tag. Arguments can be set on the fragment first.
 */
package com.zenrorio.smarthome.common.util;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrorio.smarthome.common.R;

public class FragmentReplacer {

    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag) {
        replaceFragment(activity, fragment, tag, null);
    }

    /**
     * Puts the screen into the activity's container and onto the back stack.
     */
    public static void replaceFragment(FragmentActivity activity, Fragment fragment, String tag, Bundle args) {
        if (activity == null) {
            Log.w("Test", "replace fragment " + tag + ": activity is null");
            return;
        }
        // Arguments are set only when they are given, so a fragment keeps any arguments it already
        // has when args is null.
        if (args != null) {
            fragment.setArguments(args);
        }
        // commitAllowingStateLoss commits even after the activity has saved its state, where
        // commit would throw. The change can then be lost if that saved state is restored.
        activity.getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.flContainter, fragment, tag)
                .addToBackStack(tag)
                .commitAllowingStateLoss();
    }
}
