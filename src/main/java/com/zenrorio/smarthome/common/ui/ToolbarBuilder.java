/*
 * Drives an activity's toolbar. The constructor captures the support action bar and resources and
 * looks up the toolbar and its title views by id once; every later call works on those cached
 * references. A view missing from the layout stays null, and calls that touch it do nothing. The
 * back arrow and drawer button go through the action bar instead of the views. The plain title and
 * the spinner title are kept mutually exclusive, so showing one hides the other.
 */
package com.zenrorio.smarthome.common.ui;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zenrorio.smarthome.common.R;

public class ToolbarBuilder implements IToolbar {

    /**
     * Null when the activity has no support action bar; every back-arrow call then does nothing.
     */
    private ActionBar actionBar;
    private Resources resources;
    /**
     * Each cached view below is null if the activity layout lacks its id.
     */
    private Toolbar vToolbar;
    private View titleToolbarContainer;
    private View titleToolbarSpinnerContainer;
    private TextView titleToolbarSpinner;
    private TextView titleToolbar;
    private TextView secondaryTextToolbar;
    private View spinnerListRooms;

    public ToolbarBuilder(AppCompatActivity activity) {
        this.actionBar = activity.getSupportActionBar();
        this.resources = activity.getResources();
        setToolbar(activity);
    }

    /**
     * Can be called again to re-read the views; it does not refresh the action bar or resources
     * captured by the constructor.
     */
    public void setToolbar(Activity activity) {
        vToolbar = activity.findViewById(R.id.smhToolbar);
        titleToolbarContainer = activity.findViewById(R.id.llTwoLineToolbarContainer);
        titleToolbarSpinnerContainer = activity.findViewById(R.id.clTitleToolbarSpinnerContainer);
        titleToolbarSpinner = activity.findViewById(R.id.tvTitleToolbarSpinner);
        titleToolbar = activity.findViewById(R.id.tvTitleToolbar);
        secondaryTextToolbar = activity.findViewById(R.id.tvTitleSecondaryToolbar);
        spinnerListRooms = activity.findViewById(R.id.spinnerListRooms);
    }

    @Override
    public void hideToolBar() {
        if (vToolbar != null) {
            vToolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void visibleToolBar() {
        if (vToolbar != null) {
            vToolbar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void viewVisibleBackButton(boolean isVisible) {
        // Passing false does not put a drawer icon back; it only turns off the home-as-up
        // indicator through hideDrawerButton.
        if (isVisible) {
            showBackArrow();
        } else {
            hideDrawerButton();
        }
    }

    @Override
    public void setToolBarSelectMode(boolean selectMode) {
        // Select mode switches to a white bar with a dark arrow and dark title; normal mode uses
        // the primary colour with a white arrow and white title.
        setBackArrowDrawableResource(selectMode ? R.drawable.ic_arrow_back : R.drawable.ic_arrow_back_white);
        setToolBarColor(selectMode ? R.color.white : R.color.colorPrimary);
        setToolBarTitleTextColor(selectMode ? R.color.primaryTextDarkTextColor : R.color.white);
    }

    @Override
    public void showBackArrow() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            // The white arrow is set on every call, replacing any icon set earlier through
            // setBackArrowDrawableResource.
            setBackArrowDrawableResource(R.drawable.ic_arrow_back_white);
        }
    }

    @Override
    public void setBackArrowDrawableResource(@DrawableRes int iconResource) {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(iconResource);
        }
    }

    @Override
    public void hideDrawerButton() {
        ActionBar actionBar = getActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
    }

    @Override
    public void setToolBarBrandedColor() {
        if (vToolbar != null) {
            // Colours are resolved through the Resources captured at construction, using the
            // getColor overload without a theme.
            vToolbar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        }
    }

    @Override
    public void setToolBarGrayColor() {
        if (vToolbar != null) {
            vToolbar.setBackgroundColor(getResources().getColor(R.color.colorLightGrayBackground));
        }
    }

    @Override
    public void setToolBarColor(int colorResource) {
        if (vToolbar != null) {
            vToolbar.setBackgroundColor(getResources().getColor(colorResource));
        }
    }

    @Override
    public void setToolBarColor(String colorCode) {
        if (vToolbar != null) {
            // Color.parseColor takes forms such as #RRGGBB or #AARRGGBB and throws
            // IllegalArgumentException for a string it cannot parse.
            vToolbar.setBackgroundColor(Color.parseColor(colorCode));
        }
    }

    @Override
    public void setToolBarTransparentWhiteControls() {
        if (vToolbar != null) {
            // Only the background becomes transparent; the arrow and title colours are left as
            // they are.
            vToolbar.setBackgroundColor(getResources().getColor(R.color.colorTransparent));
        }
    }

    @Override
    public void showToolBarTitle(boolean isVisible) {
        if (isVisible) {
            // Showing the title first hides the spinner title, while hiding it leaves the spinner
            // alone. The nested call passes false, so the two methods do not recurse into each
            // other.
            showToolBarTitleSpinner(false);
        }

        if (titleToolbarContainer != null) {
            titleToolbarContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setToolBarTitleText(String text) {
        if (titleToolbar != null) {
            titleToolbar.setText(text);
        }
    }

    @Override
    public void showToolBarTitleSpinner(boolean isVisible) {
        if (isVisible) {
            // Mirror of showToolBarTitle: the nested call passes false, which never triggers a
            // cross-hide back.
            showToolBarTitle(false);
        }
        if (titleToolbarSpinnerContainer != null) {
            titleToolbarSpinnerContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void setToolBarTitleSpinnerText(String text) {
        if (titleToolbarSpinner != null) {
            titleToolbarSpinner.setText(text);
        }
    }

    @Override
    public void setToolBarTitleClickListener(View.OnClickListener onClickListener) {
        if (titleToolbarSpinnerContainer != null) {
            // The listener is attached to the spinner title container, not to the plain title.
            titleToolbarSpinnerContainer.setOnClickListener(onClickListener);
        }
    }

    @Override
    public void setToolBarTitleTextColor(int colorResource) {
        if (titleToolbar != null) {
            // colorResource is a colour resource id, and only the plain title text changes colour.
            titleToolbar.setTextColor(getResources().getColor(colorResource));
        }
    }

    @Override
    public void setToolBarTitleSecondaryText(String text) {
        if (secondaryTextToolbar != null) {
            secondaryTextToolbar.setText(text);
        }
    }

    @Override
    public void showToolBarTitleSecondaryText(boolean isVisible) {
        if (secondaryTextToolbar != null) {
            secondaryTextToolbar.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void toolBarSpinnerVisible(boolean isVisible) {
        if (spinnerListRooms != null) {
            // Changes only the rooms spinner view's visibility; it is independent of the title
            // containers.
            spinnerListRooms.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public View getSpinnerView() {
        // Returned as cached, so it is null when the layout has no such view.
        return spinnerListRooms;
    }

    public ActionBar getActionBar() {
        return actionBar;
    }

    public Resources getResources() {
        return resources;
    }
}
