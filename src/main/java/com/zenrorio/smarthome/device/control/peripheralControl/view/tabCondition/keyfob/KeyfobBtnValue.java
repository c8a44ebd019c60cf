/*
 * Builds a keyfob button cell as a compound view. Each constructor inflates a rounded-corner
 * layout into itself, caches the title, subtitle and reset icon, and applies the default style.
 * The style methods change the background, the text colors and usually the reset icon together,
 * and the four setStyle* methods that return this can be chained. Backgrounds come from one
 * drawable resolved against a fresh theme built from a body style plus a border style, giving
 * green, grey or red variants. The single-line methods also rewrite the title constraints and hide
 * the subtitle, and no method here shows it again.
 */
package com.zenrorio.smarthome.device.control.peripheralControl.view.tabCondition.keyfob;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.zenrorio.smarthome.Application;
import com.zenrorio.smarthome.R;

public class KeyfobBtnValue extends ConstraintLayout {
    private ConstraintLayout wholeElement;
    private TextView tvTitle, tvSubtitle;
    private ImageView ivReset;

    /**
     * Field initializers run after the superclass constructor but before init(), so these colors
     * are ready when init applies the default style.
     */
    private int colorTitleTextGreen = getColorMain();
    private int colorTitleTextBlack = Color.BLACK;
    /**
     * The subtitle green is the same value as the title green.
     */
    private int colorSubtitleTextGreen = colorTitleTextGreen;
    private int colorSubtitleTextBlack = Color.BLACK;
    private int colorSubtitleTextRed = Color.rgb(240, 0, 85);

    /**
     * Uses colorPrimary from the application context. If Application.getContext() is null, it
     * falls back to rgb(67, 176, 42).
     */
    private int getColorMain() {
        Context ctx = Application.getContext();
        int green = Color.rgb(67, 176, 42);
        if (ctx!=null)
            return ContextCompat.getColor(ctx, R.color.colorPrimary);
        return green;
    }

    public KeyfobBtnValue(Context context) {
        super(context);
        init();
    }

    public KeyfobBtnValue(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KeyfobBtnValue(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public KeyfobBtnValue(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public ImageView getIvReset() {
        return ivReset;
    }

    private void init() {
        // The layout is attached to this view, so the findViewById calls below search the inflated
        // children.
        inflate(getContext(), R.layout.element_body_border_round_corner,
                this);
        wholeElement = findViewById(R.id.constWholeEl);
        tvTitle = findViewById(R.id.tvTitle);
        tvSubtitle = findViewById(R.id.tvSubtitle);
        ivReset = findViewById(R.id.ivReset);
        // Every instance starts with a white body, grey border, black text and a visible reset
        // icon.
        setStyleDefault();
    }

    public void setTextTitle(String text) {
        tvTitle.setText(text);
    }

    public void setTextSubtitle(String text) {
        tvSubtitle.setText(text);
    }

    private void setTextColor(int colorToTitle, int colorToSubtitle) {
        setTextColor(colorToTitle, tvTitle);
        setTextColor(colorToSubtitle, tvSubtitle);
    }

    private void setTextColor(int colorTitle, TextView tvToSet) {
        tvToSet.setTextColor(colorTitle);
    }

    public KeyfobBtnValue setStyleActive() {
        setTheme(R.style.elementKeyfobButtonBodyGreen, R.style.elementKeyfobBorderGreen);
        setTextColor(colorTitleTextGreen, colorSubtitleTextGreen);
        // Both the active and default styles show the reset icon.
        setIcResetVisible();
        return this;
    }

    public KeyfobBtnValue setStyleDefault() {
        setTheme(R.style.elementKeyfobButtonBodyWhite, R.style.elementKeyfobBorderGrey);
        setTextColor(colorTitleTextBlack, colorSubtitleTextBlack);
        setIcResetVisible();
        return this;
    }

    /**
     * Leaves the reset icon untouched, so the icon keeps whatever visibility the previous style
     * gave it.
     */
    public KeyfobBtnValue setStyleSubtitleRed() {
        setTheme(R.style.elementKeyfobButtonBodyWhite, R.style.elementKeyfobBorderRed);
        setTextColor(colorTitleTextBlack, colorSubtitleTextRed);
        return this;
    }

    public KeyfobBtnValue setStyleNotSet() {
        getResources().newTheme().applyStyle(R.style.elementKeyfobButtonBodyWhite, false);
        // The dashed background is resolved with only the body style and no border style, unlike
        // setTheme.
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(getContext(),
                R.style.elementKeyfobButtonBodyWhite);
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.background_dash_keyfob, contextThemeWrapper.getTheme());
        wholeElement.setBackground(d);

        setTextColor(colorTitleTextBlack, colorSubtitleTextRed);

        // INVISIBLE keeps the icon's space in the layout, so the text does not shift. In contrast,
        // setIcResetGone frees that space.
        setIcResetInvisible();
        return this;
    }

    /**
     * Applies the body style, then the border style, to a new theme with force false. Any
     * attribute the body style already set is therefore not overwritten by the border style.
     */
    private void setTheme(int colorTheme1, int colorTheme2) {
        Resources.Theme theme = getResources().newTheme();
        theme.applyStyle(colorTheme1, false);
        theme.applyStyle(colorTheme2, false);
        Drawable d = ResourcesCompat.getDrawable(getResources(), R.drawable.background_round_corner, theme);
        wholeElement.setBackground(d);
    }

    public void setIcResetClickListener(View.OnClickListener onClickListener) {
        ivReset.setOnClickListener(onClickListener);
    }

    private void setIcResetInvisible() {
        ivReset.setVisibility(View.INVISIBLE);
    }

    private void setIcResetVisible() {
        ivReset.setVisibility(View.VISIBLE);
    }

    public void setStyleSingleLine() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(wholeElement);
        // Pinning the title's top and bottom to the parent with the same margin centers it
        // vertically. The horizontalBias of 0.5 below centers it between its horizontal anchors.
        constraintSet.connect(tvTitle.getId(), ConstraintSet.BOTTOM, wholeElement.getId(), ConstraintSet.BOTTOM,
                Math.round(getResources().getDimension(R.dimen.device_card_subheader_margin_top)));
        constraintSet.connect(tvTitle.getId(), ConstraintSet.TOP, wholeElement.getId(), ConstraintSet.TOP,
                Math.round(getResources().getDimension(R.dimen.device_card_subheader_margin_top)));
        constraintSet.applyTo(wholeElement);

        LayoutParams layoutParams = (LayoutParams)tvTitle.getLayoutParams();
        layoutParams.horizontalBias = 0.5f;
        tvTitle.setLayoutParams(layoutParams);

        hideTvSubtitle();
        // GONE removes the icon's space, unlike the INVISIBLE used in setStyleSingleLineActive.
        setIcResetGone();
        setTheme(R.style.elementKeyfobButtonBodyWhite, R.style.elementKeyfobBorderGrey);
        setTextColor(colorTitleTextBlack, colorSubtitleTextBlack);
    }

    private void hideTvSubtitle() {
        tvSubtitle.setVisibility(View.GONE);
    }

    private void setIcResetGone() {
        ivReset.setVisibility(View.GONE);
    }

    public void setStyleSingleLineActive() {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(wholeElement);
        // Only the bottom anchor is re-set, with no margin. The title's top constraint from the
        // layout, or from an earlier setStyleSingleLine call, is kept.
        constraintSet.connect(tvTitle.getId(), ConstraintSet.BOTTOM, wholeElement.getId(), ConstraintSet.BOTTOM);
        constraintSet.applyTo(wholeElement);

        tvSubtitle.setVisibility(View.GONE);
        setIcResetInvisible();
        setTheme(R.style.elementKeyfobButtonBodyGreen, R.style.elementKeyfobBorderGreen);
        setTextColor(colorTitleTextGreen, colorSubtitleTextGreen);
    }
}
