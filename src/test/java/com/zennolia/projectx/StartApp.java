/*
 * Asserts nothing: it starts the app through StartTest.start, then prints the activity class, the
 * toolbar title, the current navigation destination and the texts of the fragment on screen, so
 * what a cold start shows can be inspected. printTexts walks the view tree depth-first and prints
 * each visible, non-empty TextView.
 */
package com.zennolia.projectx;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.zennolia.projectx.ui.MainActivity;
import com.zennolia.projectx.ui.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Starts the app under Robolectric as the host would (permissions granted, StartupActivity, then
 * MainActivity) and prints what the screen shows. Run: mvn -B -q test -Dtest=StartApp
 * -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        MainActivity main = StartTest.start();

        System.out.println("activity: " + main.getClass().getSimpleName());
        System.out.println("toolbar title: " + (main.getSupportActionBar() == null ? null : main.getSupportActionBar().getTitle()));
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The nav host's primary navigation fragment is the destination being shown; host is
        // null-checked so a missing nav host prints null instead of throwing.
        Fragment shown = host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
        System.out.println("destination: " + main.navController.getCurrentDestination().getDisplayName());
        System.out.println("fragment: " + (shown == null ? null : shown.getClass().getSimpleName()));
        if (shown != null && shown.getView() != null) {
            printTexts(shown.getView(), "  ");
        }
    }

    static void printTexts(View view, String indent) {
        // A view that is not VISIBLE is skipped together with all its children, so INVISIBLE and
        // GONE subtrees print nothing.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Views without an id print their text bare; others get their resource entry name
                // and a colon in front.
                String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId()) + ": ";
                System.out.println(indent + id + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // The indent is passed on unchanged, so nesting depth does not show in the output.
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
