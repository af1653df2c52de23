/*
 * Finds the launcher activity through the package manager's launch intent, as a home screen would.
 * It builds that activity through Robolectric's full startup, then walks the window's view tree to
 * collect every visible text. The texts are printed to standard output for inspection. The test
 * then checks the Start label and the hidden native container. It also checks that back leaves the
 * screen in place and that the start button opens ActivityFirst.
 */
package com.nordeto.livevideocall.vcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordeto.livevideocall.vcall.splashExit.ActivityFirst;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as a launcher does: the manifest's launch intent, then the activity it names.
 * Prints what the start screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void launcherOpensStartScreenWhoseStartLeadsToActivityFirst() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The launch intent comes from the manifest's launcher entry. Its component names the
        // start screen, so the test never refers to that class directly.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // setup runs create, start, resume and makes the window visible. isShown in collectTexts
        // depends on that visibility.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        List<String> texts = new ArrayList<>();
        collectTexts(activity.getWindow().getDecorView(), texts);
        System.out.println(activity.getClass().getSimpleName() + " shows: " + texts);
        assertTrue(texts.contains("Start"));
        View nativeContainer = activity.findViewById(R.id.native_container);
        // No ad loads under the test runner, so the container keeps the GONE state its helper set.
        assertEquals(View.GONE, nativeContainer.getVisibility());

        // Back must neither finish the start screen nor start another activity.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.findViewById(R.id.startBtn).performClick();
        assertEquals(ActivityFirst.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static void collectTexts(View view, List<String> texts) {
        // isShown is false when the view or any ancestor is not visible, so texts inside GONE
        // containers are left out.
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        }
        // Children are visited depth-first in child order, so the printed list follows the
        // layout's order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
