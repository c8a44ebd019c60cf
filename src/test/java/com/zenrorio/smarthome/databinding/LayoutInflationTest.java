/*
 * Inflates the splash screen's layout through its generated view binding under the app theme and
 * checks that the binding exposes the progress bar.
 */
package com.zenrorio.smarthome.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;

import androidx.appcompat.view.ContextThemeWrapper;
import org.robolectric.RuntimeEnvironment;

import com.zenrorio.smarthome.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LayoutInflationTest {

    @Test
    public void splashLayoutBindsThroughItsBindingClass() {
        // The theme wrapper supplies the app style's attributes, so views in the layout that read
        // values from the theme can resolve them.
        LayoutInflater inflater = LayoutInflater.from(
                new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        ActivitySplashBinding binding = ActivitySplashBinding.inflate(inflater);
        // A non-null field shows that the binding found the view with that id in the inflated
        // layout.
        assertNotNull(binding.pbPushCommandProgressBar);
    }
}
