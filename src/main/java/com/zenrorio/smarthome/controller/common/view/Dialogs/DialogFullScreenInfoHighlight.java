/*
 * Info hint that draws a copy of a view from the host activity, such as a toolbar action, on top
 * of the dimmed dialog to point at it. onCreateView adds a blank ImageView pinned to the top-left
 * of the inherited layout. onViewCreated then registers a one-shot layout listener. Once the
 * activity view is laid out, the listener copies its padding and size limits to the icon, sets the
 * replacement drawable and moves the icon to the view's position. The confirm button is hidden,
 * and the show flag is cleared as soon as the UI is built.
 */
package com.zenrorio.smarthome.controller.common.view.Dialogs;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.zenrorio.smarthome.R;

public abstract class DialogFullScreenInfoHighlight extends DialogFullScreenInfo {

    private ConstraintLayout layout;

    /**
     * Id looked up in the host activity, not in the dialog's own layout.
     */
    private int sourceViewId;
    /**
     * Drawable shown in the overlay copy in place of the source view's own content.
     */
    private int resIdReplace;

    private ImageView ivIcon;

    public DialogFullScreenInfoHighlight(int titleId, int mainTextId, int viewId, int resIdReplace, String preferenceKey) {
        super(titleId, mainTextId, preferenceKey);
        this.sourceViewId = viewId;
        this.resIdReplace = resIdReplace;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the root of the shared layout is a ConstraintLayout; the cast fails for any
        // other root type.
        layout = (ConstraintLayout) super.onCreateView(inflater, container, savedInstanceState);
        if(layout == null) {
            return null;
        }
        ConstraintSet set = new ConstraintSet();

        ivIcon = new ImageView(getContext());
        ivIcon.setId(View.generateViewId());
        // Index 0 makes the icon the first child, so it draws beneath the other children.
        layout.addView(ivIcon,0);

        // Cloned after addView so the set includes the new icon. Connecting its top and start to
        // the parent pins it at the origin before setX and setY shift it.
        set.clone(layout);
        set.connect(ivIcon.getId(), ConstraintSet.TOP,layout.getId(), ConstraintSet.TOP,0);
        set.connect(ivIcon.getId(), ConstraintSet.START,layout.getId(), ConstraintSet.START,0);
        set.applyTo(layout);

        dialogFragment = getDialog();
        return layout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListener();
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void initialiseUI() {
        tvTitle.setText(getString(titleId));

        tvText.setText(getString(mainTextId));

        if (dialogFragment != null) {
            ColorDrawable colorDrawable = new ColorDrawable(Color.BLACK);
            // Alpha 204 out of 255 is about 80% opaque, darker than the base dialog's backdrop.
            colorDrawable.setAlpha(204);
            dialogFragment.getWindow().setBackgroundDrawable(colorDrawable);
        }

        btnPositive.setVisibility(View.GONE);
        // The flag is cleared as soon as the hint is displayed, so it shows only once even if the
        // user never taps anything.
        resetShowHintDialogValue(preferenceKey);
    }

    private void setListener() {
        if(layout == null) {
            return;
        }
        // Positions are valid only after layout, so the work waits for a global layout pass and
        // then unregisters itself.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(getActivity() == null) {
                    return;
                }
                View v = findViewById(sourceViewId);
                if(ivIcon != null && v != null) {

                    ivIcon.setImageResource(resIdReplace);
                    ivIcon.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), v.getPaddingBottom());
                    ivIcon.setMinimumWidth(v.getMinimumWidth());
                    ivIcon.setMaxWidth(v.getWidth());
                    ivIcon.setMinimumHeight(v.getMinimumHeight());
                    ivIcon.setMaxHeight(v.getHeight());

                    int[] iconCoordinates = new int[2];
                    v.getLocationOnScreen(iconCoordinates);

                    int[] toolbarCoordinates = new int[2];
                    getActivity().findViewById(R.id.vToolBarView).getLocationInWindow(toolbarCoordinates);

                    // Subtracts the toolbar's window position from the source view's screen
                    // position. For example, a source at (900, 120) on screen with the toolbar at
                    // (0, 60) in the window gives x 900, y 60.
                    ivIcon.setX(iconCoordinates[0] - toolbarCoordinates[0]);
                    ivIcon.setY(iconCoordinates[1] - toolbarCoordinates[1]);
                }
                // Removed even when the icon or source view is missing, so later layout passes do
                // not retry.
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    private View findViewById(int id) {
        Activity activity = getActivity();
        if(activity == null) {
            return null;
        } else {
            return activity.findViewById(id);
        }
    }
    
}
