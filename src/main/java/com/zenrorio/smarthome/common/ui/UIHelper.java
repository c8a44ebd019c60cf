/*
 * Static helpers that give views a consistent active, inactive or error look. Icons are rebuilt as
 * vector drawables themed by a style resource and dimmed by alpha. Buttons and menu items are
 * dimmed and disabled together. Text views get a colour resource plus an alpha. The constants set
 * the alpha levels, and further helpers find the shared bottom action button and inflate layouts.
 */
package com.zenrorio.smarthome.common.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.zenrorio.smarthome.common.R;

public class UIHelper {

    /**
     * View alpha levels on a 0 to 1 scale; the active states are fully opaque.
     */
    public static final float ALPHA_BUTTON_ACTIVE = 1.0f;
    public static final float ALPHA_BUTTON_DEFAULT = 0.62f;
    public static final float ALPHA_ACTIVE = 1.0f;
    public static final float ALPHA_ICON_ACTIVE = 1.0f;
    public static final float ALPHA_ICON_DEFAULT = 0.54f;
    public static final float ALPHA_TEXT_ACTIVE = 1.0f;
    public static final float ALPHA_TEXT_DEFAULT = 0.6f;
    public static final float ALPHA_DEFAULT = 0.6f;

    public static Button findButton(@NonNull View vView, int sContainerViewID) {
        // Looks up the container first, then the button inside it. A missing container throws
        // NullPointerException, while a missing button returns null.
        Button button = vView.findViewById(sContainerViewID).findViewById(R.id.btnBottomActionButton);
        return button;
    }

    public static Button findButton(@NonNull View vView) {
        return findButton(vView, R.id.vActionButton);
    }

    public static ConstraintLayout inflateLayout(LayoutInflater inflater, ViewGroup container, int layoutResId) {
        // attachToRoot is false, so the caller must add the view itself. The cast fails if the
        // layout root is not a ConstraintLayout.
        return (ConstraintLayout) inflater.inflate(layoutResId, container, false);
    }

    public static int[] getSwipeRefreshLayoutBrandedColorScheme() {
        // Returns colour resource ids, not resolved colour values.
        return new int[]{R.color.colorPrimary, R.color.white, R.color.colorPrimary};
    }

    public static Drawable getImageDrawable(Context context, int viewStyleResource, int deviceIconResource) {
        // The style resource is applied as a theme so theme attributes inside the vector drawable
        // resolve against it. VectorDrawableCompat.create returns null if the resource cannot be
        // loaded.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, viewStyleResource);
        return VectorDrawableCompat
                .create(context.getResources(), deviceIconResource, contextThemeWrapper.getTheme());
    }

    public static void changeIconStateError(ImageView iconView, Integer drawableId) {
        // Error icons use the IconError style at full alpha.
        changeIconState(iconView, drawableId, R.style.IconError, UIHelper.ALPHA_ACTIVE);
    }

    public static void changeIconState(ImageView iconView, Integer drawableId) {
        changeIconState(iconView, drawableId, false);
    }

    public static void changeIconState(ImageView iconView, Integer drawableId, boolean activeState) {
        // Active icons use the IconActive style at alpha 1.0; inactive icons use IconDefault at
        // 0.54.
        changeIconState(iconView, drawableId, activeState ? R.style.IconActive : R.style.IconDefault, getDefaultIconAlpha(activeState));
    }

    public static void changeIconState(ImageView iconView, Integer drawableId, int viewStyleResource, float alpha) {
        if (iconView != null) {
            Context context = iconView.getContext();
            Drawable drawable = null;
            // A null drawable id clears the image but still applies the alpha.
            if (drawableId != null) {
                drawable = UIHelper.getImageDrawable(context, viewStyleResource, drawableId);
            }

            iconView.setImageDrawable(drawable);
            iconView.setAlpha(alpha);
        }

    }

    public static Drawable getDrawableByResource(Context context, int drawableId) {
        return AppCompatResources.getDrawable(context, drawableId);
    }

    public static void changeButtonEnableState(Button btnSCActionButton, boolean activeState) {
        if (btnSCActionButton != null) {
            btnSCActionButton.setAlpha(getButtonAlpha(activeState));
            btnSCActionButton.setEnabled(activeState);
        }
    }

    public static void changeMenuItemEnableState(MenuItem menuItem, boolean activeState) {
        if (menuItem != null) {
            Drawable menuItemDrawable = menuItem.getIcon();
            if (menuItemDrawable != null) {
                // Drawable alpha uses a 0 to 255 scale; 158 is about 0.62 × 255, the same level as
                // ALPHA_BUTTON_DEFAULT for buttons.
                menuItemDrawable.setAlpha(activeState ? 255 : (int) 158);
            }
            menuItem.setEnabled(activeState);
        }
    }


    public static void changeSecondaryTextViewState(TextView tvSecondary, boolean isError) {
        int textViewColor = isError ? R.color.colorError : R.color.black;
        // Error text is colorError at full alpha; normal text is black at 0.6.
        float textViewAlpha = isError ? 1.0f : UIHelper.ALPHA_TEXT_DEFAULT;

        changeTextViewState(tvSecondary, textViewColor, textViewAlpha);
    }

    public static void changeTextViewColor(TextView textView, boolean activeState) {
        // Active text is the primary colour, inactive text is black, and the alpha is left
        // unchanged.
        changeTextViewColor(textView, activeState ? R.color.colorPrimary : R.color.black);
    }

    public static void changeTextViewState(TextView textView, Integer textColor, float alpha) {
        if (textView != null) {
            changeTextViewColor(textView, textColor);
            textView.setAlpha(alpha);
        }
    }

    public static void changeTextViewColor(TextView textView, Integer textColor) {
        if (textView != null) {
            // textColor is a colour resource id, resolved against the text view's own context.
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), textColor));
        }
    }

    public static float getDefaultIconAlpha(boolean activeState) {
        return activeState ? ALPHA_ICON_ACTIVE : ALPHA_ICON_DEFAULT;
    }

    private static float getButtonAlpha(boolean activeState) {
        // Gives 1.0 for an enabled button and 0.62 for a disabled one.
        return activeState ? (float) UIHelper.ALPHA_BUTTON_ACTIVE : UIHelper.ALPHA_BUTTON_DEFAULT;
    }

}
