/*
 * Applies the app's shared visual states to Android views: alpha levels for icons, text, buttons
 * and menu items, themed vector icons, text colors, and tablet tab widths. Icon updates funnel
 * into the four-argument changeIconState, which builds a drawable under a style theme through
 * getImageDrawable and then sets alpha. Text updates end in changeTextViewColor. Every method that
 * changes a view does nothing when that view is null.
 */
package com.zenrorio.smarthome.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.google.android.material.tabs.TabLayout;
import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;

/**
 * Хелпер необходим, для общих паттернов при работе с UI 
 */
public class UIHelper {

    /**
     * Values are View alpha fractions from 0 to 1. Each active level is fully opaque, while icons,
     * text and buttons each get their own dimmed default.
     */
    public static final float ALPHA_ACTIVE = 1f;
    public static final float ALPHA_DEFAULT = 0.6f;
    public static final float ALPHA_ICON_DEFAULT = 0.54f;
    public static final float ALPHA_ICON_ACTIVE = 1f;
    public static final float ALPHA_TEXT_ACTIVE = 1f;
    public static final float ALPHA_TEXT_DEFAULT = 0.6f;
    public static final float ALPHA_BUTTON_DEFAULT = 0.62f;
    public static final float ALPHA_BUTTON_ACTIVE = 1f;

    /**
     * Finds the holder by id, then the shared bottom action button inside it. A missing holder
     * throws NullPointerException, and a non-Button view there throws ClassCastException.
     */
    public static Button findButton(View layout, int idHolderResource) {
        return (Button) layout.findViewById(idHolderResource).findViewById(R.id.btnBottomActionButton);
    }

    public static Button findButton(View layout) {
        return findButton(layout, R.id.vActionButton);
    }

    public static ConstraintLayout inflateLayout(LayoutInflater inflater, ViewGroup container, int id) {
        // attachToRoot is false, so the container only supplies layout params and the caller adds
        // the view itself. The layout root must be a ConstraintLayout or the cast fails.
        return (ConstraintLayout) inflater.inflate(id, container, false);
    }

    public static int[] getSwipeRefreshLayoutBrandedColorScheme(){
       // Holds color resource ids, not resolved colors, as setColorSchemeResources expects.
       return  new int[]{R.color.colorPrimary, R.color.white, R.color.colorPrimary};
    }

    public static void setTabLayoutWidthForTablet(TabLayout tabLayout, int boolResourceFlag){
        if (Utils.checkBoolFlag(boolResourceFlag) && tabLayout != null){
            Context context = tabLayout.getContext();
            ViewGroup.LayoutParams layoutParams = tabLayout.getLayoutParams();
            // The cast truncates the dimension before multiplying, so 120.5 px per tab with 4 tabs
            // gives 480 px.
            layoutParams.width = (int) context.getResources().getDimension(R.dimen.tab_layout_item_width) * tabLayout.getTabCount();
        }
    }

    public static void setTabLayoutWidthForTablet(TabLayout tabLayout){
        setTabLayoutWidthForTablet(tabLayout, R.bool.isTabletTabs);
    }

    public static void setLightControlTabLayoutWidthForTablet(TabLayout tabLayout){
        setTabLayoutWidthForTablet(tabLayout, R.bool.isTabletTabsLightControl);
    }

    public static Drawable getImageDrawable(Context context, int styleResId, int deviceIconResource) {
        // Building the theme from the style lets attributes inside the vector resolve against it,
        // so one icon resource can be drawn under each icon style.
        ContextThemeWrapper thw = new ContextThemeWrapper(context, styleResId);

        return VectorDrawableCompat.create(context.getResources(), deviceIconResource, thw.getTheme());
    }

    public static void changeIconStateError(ImageView target, Integer resId){
        changeIconState(target, resId, R.style.IconError, ALPHA_ACTIVE);
    }

    public static void changeIconState(ImageView target, Integer resId){
        changeIconState(target, resId, false);
    }

    public static void changeIconState(ImageView target, Integer resId, boolean showActive) {
        // Active picks the active style at alpha 1; inactive picks the default style at 0.54.
        changeIconState(target, resId, showActive ? R.style.IconActive : R.style.IconDefault, getDefaultIconAlpha(showActive));
    }

    public static void changeIconState(ImageView target, Integer resId, int styleResId, float alpha) {
        if (target != null) {
            Context context = target.getContext();
            // A null resId clears the image, but the alpha is still applied.
            target.setImageDrawable(resId != null ? getImageDrawable(context, styleResId, resId) : null);
            target.setAlpha(alpha);
        }
    }

    public static float getDefaultIconAlpha(boolean isActive){
        return isActive ? ALPHA_ICON_ACTIVE : ALPHA_ICON_DEFAULT;
    }

    public static Drawable getDrawableByResource(int resourceId) {
        return getDrawableByResource(Application.getContext(), resourceId);
    }

    public static Drawable getDrawableByResource(Context context, int resourceId) {
        return AppCompatResources.getDrawable(context, resourceId);
    }

    public static void changeButtonEnableState(Button button, boolean enable){
        if (button != null){
            button.setAlpha(enable ? ALPHA_BUTTON_ACTIVE : ALPHA_BUTTON_DEFAULT);
            button.setEnabled(enable);
        }
    }

    public static void changeMenuItemEnableState(MenuItem item, boolean enable){
        if (item != null){
            Drawable drawable = item.getIcon();
            if (drawable != null){
                // Drawable alpha runs from 0 to 255; 158 is about 0.62 of 255, matching the
                // default button alpha.
                drawable.setAlpha(enable ? 255 : 158);
            }
            item.setEnabled(enable);
        }
    }

    public static void changeSecondaryTextViewState(TextView textView, boolean showError){
        // Error text uses the error color at full alpha; normal text is black at 0.6.
        changeTextViewState(textView, showError ? R.color.colorError : R.color.black, showError ? ALPHA_ACTIVE : ALPHA_TEXT_DEFAULT);
    }

    public static void changeTextViewColor(TextView textView, boolean isActive){
        changeTextViewColor(textView, isActive ? R.color.colorPrimary : R.color.black);
    }

    public static void changeTextViewState(TextView textView, Integer colorId, float alphaValue){
        if (textView != null){
            changeTextViewColor(textView, colorId);
            textView.setAlpha(alphaValue);
        }
    }

    public static void changeTextViewColor(TextView textView, Integer colorId){
        if (textView != null){
            textView.setTextColor(ContextCompat.getColor(textView.getContext(), colorId));
        }
    }
}
