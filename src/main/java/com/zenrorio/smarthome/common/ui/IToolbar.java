/*
 * Operations a screen uses to drive the shared toolbar. They cover its visibility, the back arrow
 * or drawer button, and the background and title colours. The title is shown either as plain
 * two-line text or as a clickable spinner-style title. Colours are passed as resource ids, except
 * one overload that takes a colour code string.
 */
package com.zenrorio.smarthome.common.ui;

import android.view.View;

public interface IToolbar {

    void hideToolBar();

    void visibleToolBar();

    void viewVisibleBackButton(boolean isVisible);

    void setToolBarSelectMode(boolean selectMode);

    void showBackArrow();

    void setBackArrowDrawableResource(int iconResource);

    void hideDrawerButton();

    void setToolBarBrandedColor();

    void setToolBarGrayColor();

    void setToolBarColor(int colorResource);

    void setToolBarTransparentWhiteControls();

    void setToolBarColor(String colorCode);

    void showToolBarTitle(boolean isVisible);

    void setToolBarTitleText(String text);

    void showToolBarTitleSpinner(boolean isVisible);

    void setToolBarTitleSpinnerText(String text);

    void setToolBarTitleClickListener(View.OnClickListener onClickListener);

    void setToolBarTitleTextColor(int colorResource);

    void setToolBarTitleSecondaryText(String text);

    void showToolBarTitleSecondaryText(boolean isVisible);

    void toolBarSpinnerVisible(boolean isVisible);

    View getSpinnerView();
}
