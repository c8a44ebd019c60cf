package com.zenrorio.smarthome.utils.onboarding;

import android.app.Activity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.jalbenia.authorization.horizont.common.view.SmhAuthFragment;
import com.zenrorio.smarthome.R;
import com.zenrorio.smarthome.utils.onboarding.highlighter.FragmentWithToolbar;

/**
 * A sign-in screen whose toolbar items the onboarding can point at.
 */
public abstract class FragmentAuthWithOnboarding extends SmhAuthFragment implements FragmentWithToolbar {

    private Menu optionMenu;

    @Nullable
    @Override
    public Toolbar getMyToolbar() {
        // The toolbar belongs to the activity layout, not this fragment's view. It is null while
        // the fragment is not attached.
        Activity activity = getActivity();
        return activity != null ? activity.findViewById(R.id.smhToolbar) : null;
    }

    @Nullable
    @Override
    public ViewGroup getParentLayout() {
        // Null before the view exists, after it is destroyed, or when its root is not a ViewGroup.
        View view = getView();
        return view instanceof ViewGroup ? (ViewGroup) view : null;
    }

    @Nullable
    @Override
    public Menu getMyOptionMenu() {
        // Null until a subclass calls setMenu.
        return optionMenu;
    }

    /** The screen's options menu, for the onboarding to point at its items. */
    public void setMenu(@Nullable Menu menu) {
        optionMenu = menu;
    }
}
