/*
 * Drives the app's screens under Robolectric, clicking their views or pressing back and checking
 * which activity each one starts next. Each test builds a screen with open, acts on it, then reads
 * the started intent with assertOpened. Values saved through Constant are written before a screen
 * is built, so the screen can read them while it is created. The last test swaps the JVM security
 * manager to catch the exit call, then restores it.
 */
package com.nordeto.livevideocall.vcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.widget.EditText;
import android.widget.TextView;

import com.nordeto.livevideocall.vcall.appData.GetInfo2;
import com.nordeto.livevideocall.vcall.appData.GetInfoActivity;
import com.nordeto.livevideocall.vcall.appData.HomeActivity;
import com.nordeto.livevideocall.vcall.appData.LiveVideoCallActivity;
import com.nordeto.livevideocall.vcall.appData.SettingsActivity;
import com.nordeto.livevideocall.vcall.appData.VideoCallMainActivity;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;
import com.nordeto.livevideocall.vcall.splashExit.ActivityFirst;
import com.nordeto.livevideocall.vcall.splashExit.BackActivity;
import com.nordeto.livevideocall.vcall.splashExit.ThankyouActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The way from screen to screen, each started as the screen before it starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are laid
     * out and a click reaches their listeners.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void assertOpened(Activity from, Class<? extends Activity> screen) {
        // Each call takes the oldest started intent off the shadow's queue, so a later call sees
        // the next start. If nothing was started, next is null and the test fails.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Only the target class is compared. The intent's extras and flags are not checked.
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    @Test
    public void activityFirstLeadsToProfileSettingsAndOnBackToExitScreen() {
        ActivityFirst first = open(ActivityFirst.class);
        first.findViewById(R.id.btnProfile).performClick();
        assertOpened(first, GetInfoActivity.class);
        first.findViewById(R.id.btnSettings).performClick();
        assertOpened(first, SettingsActivity.class);
        first.onBackPressed();
        assertOpened(first, BackActivity.class);
    }

    @Test
    public void savedProfileIsShownAndEditOpensTheFormPrefilled() {
        Context context = RuntimeEnvironment.getApplication();
        // Saved before GetInfo2 is built, so the screen can show these values when it is created.
        Constant.updateNameAndGenderAndEmail(context, 1, "Ann", "ann@example.com");
        GetInfo2 saved = open(GetInfo2.class);
        assertEquals("Ann", ((TextView) saved.findViewById(R.id.txtName)).getText().toString());
        assertEquals("ann@example.com", ((TextView) saved.findViewById(R.id.txtEmail)).getText().toString());

        saved.findViewById(R.id.btnNext).performClick();
        assertOpened(saved, HomeActivity.class);

        saved.findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(saved).getNextStartedActivity();
        // The form is built from the exact intent that btnEdit started, so any extras that intent
        // carries reach the form.
        GetInfoActivity form = Robolectric.buildActivity(GetInfoActivity.class, edit).setup().get();
        assertEquals("Ann", ((EditText) form.findViewById(R.id.edit_name)).getText().toString());
        assertEquals("ann@example.com", ((EditText) form.findViewById(R.id.email_address)).getText().toString());
    }

    @Test
    public void homeEntriesOpenCallLauncherWhichOpensTheCallAndBackViewsReturn() {
        HomeActivity home = open(HomeActivity.class);
        int[] entries = {R.id.list1, R.id.list2, R.id.list3, R.id.list4, R.id.list5, R.id.list6, R.id.list7, R.id.list8};
        // Every click queues its own intent, and every assertOpened takes one off, so all eight
        // entries are checked one by one.
        for (int entry : entries) {
            home.findViewById(entry).performClick();
            assertOpened(home, VideoCallMainActivity.class);
        }
        home.findViewById(R.id.back).performClick();
        assertOpened(home, ActivityFirst.class);

        // Built fresh rather than from home's intent, so the launcher starts with no extras.
        VideoCallMainActivity launcher = open(VideoCallMainActivity.class);
        launcher.findViewById(R.id.txtTapToCall).performClick();
        assertOpened(launcher, LiveVideoCallActivity.class);
        launcher.onBackPressed();
        assertOpened(launcher, HomeActivity.class);
    }

    @Test
    public void callScreenUsesSpeakerModeAndEmojiCountSavedInSettings() {
        Context context = RuntimeEnvironment.getApplication();
        Constant.updateAudioMode(context, true);
        Constant.updateEmojiCounter(context, 3);
        LiveVideoCallActivity call = open(LiveVideoCallActivity.class);
        // The speaker state is read back from the app context's AudioManager after the screen has
        // been created.
        assertTrue(((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).isSpeakerphoneOn());

        call.findViewById(R.id.btnEmoji).performClick();
        // A saved counter of 3 gives three copies of the same emoji after one click.
        assertEquals("\uD83D\uDE00\uD83D\uDE00\uD83D\uDE00", ((TextView) call.findViewById(R.id.txtEmoji)).getText().toString());

        call.findViewById(R.id.btnEndCall).performClick();
        // Ending the call finishes this screen. No next screen is checked.
        assertTrue(call.isFinishing());
    }

    @Test
    public void exitScreenDialogLeadsBackOrToThankYou() {
        BackActivity back = open(BackActivity.class);
        back.findViewById(R.id.btnNo).performClick();
        assertOpened(back, ActivityFirst.class);

        back.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.cancle).performClick();
        assertFalse(dialog.isShowing());
        // The btnNo intent was already taken, so this is a second start of ActivityFirst, from the
        // back press or the cancel click.
        assertOpened(back, ActivityFirst.class);

        back.findViewById(R.id.btnExit).performClick();
        // The latest dialog is now the one that btnExit opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.exit).performClick();
        assertOpened(back, ThankyouActivity.class);
    }

    @Test
    public void thankYouOkEndsTheAppAndBackStays() {
        ThankyouActivity thanks = open(ThankyouActivity.class);
        thanks.onBackPressed();
        // Pressing back here does not finish the screen.
        assertFalse(thanks.isFinishing());

        SecurityManager before = System.getSecurityManager();
        // An array so the anonymous manager can write to it. A value of -1 means no exit was seen.
        int[] exitStatus = {-1};
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                exitStatus[0] = status;
                // Throwing stops System.exit from halting the test JVM, and it unwinds the click
                // handler.
                throw new SecurityException("exit stopped by the test");
            }

            // Left empty, so every other permission check passes, including putting the old
            // manager back.
            @Override
            public void checkPermission(java.security.Permission permission) {
            }
        });
        try {
            thanks.findViewById(R.id.ok_btn).performClick();
        } catch (SecurityException expected) {
        } finally {
            // Restored even if the click fails, so tests that run later keep the usual exit
            // behaviour.
            System.setSecurityManager(before);
        }
        assertEquals(0, exitStatus[0]);
        // The exception ended the handler at exit, so finish must have been called before exit.
        assertTrue(thanks.isFinishing());
    }
}
