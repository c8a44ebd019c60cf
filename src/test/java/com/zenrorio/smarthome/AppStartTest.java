/*
 * Drives the app's launch under Robolectric: it builds SplashActivity and polls until that
 * activity asks for the next screen, which must be DashboardActivity. It then builds that activity
 * from the same intent and polls until a fragment with a created view sits in flContainter.
 * Finally it prints the screen's visible texts and any error logs. Each polling helper idles the
 * main looper on every round so that posted work runs, and gives up after 300 rounds of 50 ms,
 * about 15 seconds.
 */
package com.zenrorio.smarthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zenrorio.smarthome.activities.DashboardActivity;
import com.zenrorio.smarthome.activities.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * The program's start as Android does it: the manifest's Application, then the launcher SplashActivity, which goes on
 * by the app's own code to its first screen. Also the README's start command: it prints the screen it lands on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {

    @Test
    public void freshInstallStartsOnItsFirstScreen() throws InterruptedException {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = awaitNextActivity();
        assertNotNull("SplashActivity started no screen", next);
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        // Built from the splash's own intent, so any extras the splash put on it reach the
        // dashboard.
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        Fragment screen = awaitScreen(dashboard);
        System.out.println(describe(dashboard, screen));
        assertNotNull("no fragment in flContainter", screen);
    }

    private static Intent awaitNextActivity() throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            // Runs the tasks posted to the main thread; without it the splash's posted navigation
            // would never run, and no intent would appear.
            shadowOf(Looper.getMainLooper()).idle();
            // Taking the intent removes it from the queue, so a second call would return the next
            // one, or null.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(50);
        }
        // Null after the time runs out, so the assertNotNull fails with its message instead of a
        // NullPointerException.
        return null;
    }

    private static Fragment awaitScreen(DashboardActivity activity) throws InterruptedException {
        Fragment screen = null;
        // Keeps polling while the fragment is missing or its view is not yet created; after 300
        // rounds it returns whatever it has, possibly a fragment with no view.
        for (int i = 0; i < 300 && (screen == null || screen.getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            screen = activity.getSupportFragmentManager().findFragmentById(R.id.flContainter);
            Thread.sleep(50);
        }
        return screen;
    }

    private static String describe(DashboardActivity activity, Fragment screen) {
        StringBuilder out = new StringBuilder("== screen: ").append(activity.getClass().getSimpleName())
                .append(" / ").append(screen == null ? "(no fragment)" : screen.getClass().getName()).append('\n');
        if (screen != null && screen.getView() != null) {
            List<String> texts = new ArrayList<>();
            collectTexts(screen.getView(), texts);
            out.append("== texts: ").append(texts).append('\n');
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            // Covers both ERROR and ASSERT, the levels at or above Log.ERROR.
            if (item.type >= Log.ERROR) {
                out.append("== error log: ").append(item.tag).append(": ").append(item.msg)
                        .append(item.throwable == null ? "" : " " + item.throwable).append('\n');
            }
        }
        return out.toString();
    }

    private static void collectTexts(View view, List<String> texts) {
        // A GONE or INVISIBLE view is skipped together with all of its children, so only text a
        // user could see is collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
