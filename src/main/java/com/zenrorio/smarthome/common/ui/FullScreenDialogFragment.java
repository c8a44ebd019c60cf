/*
 * Dialog fragment base that applies a no-title full-screen style and exposes its host activity as
 * a router.
 */
package com.zenrorio.smarthome.common.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.zenrorio.smarthome.common.R;
import com.zenrorio.smarthome.common.util.AndroidVersionHelper;
import com.zenrorio.smarthome.common.util.router.ISmhRouterActivity;

public class FullScreenDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.fullScreenDialog);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window is stretched to match the parent in both directions only before Lollipop; on
        // later versions it keeps the size the style gives it.
        if (!AndroidVersionHelper.hasLollipop()) {
            Dialog d = getDialog();
            if (null != d) {
                d.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public ISmhRouterActivity getISmhRouterActivity() {
        FragmentActivity activity = getActivity();
        // Returns null when the fragment is detached; otherwise it casts without a type check, so
        // a host that is not an ISmhRouterActivity throws ClassCastException.
        return activity != null ? ((ISmhRouterActivity) activity) : null;
    }
}
