/*
 * Drives the profile form, Settings and the call launcher through their views. Each test then
 * checks what lands in Constant's preferences file or in the intents each screen queues on its
 * shadow. Robolectric gives every test a fresh application and fresh preferences. This is why the
 * first-run and connectivity tests start from the default state.
 */
package com.nordeto.livevideocall.vcall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.nordeto.livevideocall.vcall.appData.GetInfo2;
import com.nordeto.livevideocall.vcall.appData.GetInfoActivity;
import com.nordeto.livevideocall.vcall.appData.SettingsActivity;
import com.nordeto.livevideocall.vcall.appData.VideoCallMainActivity;
import com.nordeto.livevideocall.vcall.appData.utils.Constant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The profile form, the Settings screen and the call launcher's first run, with what they store.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileAndSettingsTest {

    /**
     * The application context opens the same preferences file the screens write.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void profileFormRejectsBlankNameAndBadEmailThenSavesAndGoesOn() {
        GetInfoActivity form = ScreensTest.open(GetInfoActivity.class);
        EditText name = form.findViewById(R.id.edit_name);
        EditText email = form.findViewById(R.id.email_address);

        // A name of only spaces is treated as blank and sets an error on the name field, even
        // though the email is valid.
        name.setText("   ");
        email.setText("ann@example.com");
        form.findViewById(R.id.txtSubmit).performClick();
        assertEquals("Enter display name", name.getError().toString());

        // The name passes once it has text, but "ann@" fails the email check. No activity starts
        // while either field is invalid.
        name.setText(" Ann ");
        email.setText("ann@");
        form.findViewById(R.id.txtSubmit).performClick();
        assertEquals("Enter Email Id", email.getError().toString());
        assertNull(shadowOf(form).getNextStartedActivity());

        email.setText("ann@example.com");
        form.findViewById(R.id.txtSubmit).performClick();
        ScreensTest.assertOpened(form, GetInfo2.class);
        SharedPreferences saved = context.getSharedPreferences(Constant.PREF_NAME, Context.MODE_PRIVATE);
        // The name was entered with surrounding spaces and is saved trimmed.
        assertEquals("Ann", saved.getString(Constant.NAME_PREF_KEY, null));
        assertEquals("ann@example.com", saved.getString(Constant.EMAIL_PREF_KEY, null));
        // No gender is chosen in this test, so 1 is the value the form saves by default.
        assertEquals(1, saved.getInt(Constant.GENDER_PREF_KEY, 0));

        form.findViewById(R.id.image_back).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void settingsRestoresAndSavesSpeakerModeAndEmojiCounter() {
        // These values are stored before Settings opens, so the screen has to restore them into
        // its widgets.
        Constant.updateAudioMode(context, true);
        Constant.updateEmojiCounter(context, 7);
        SettingsActivity settings = ScreensTest.open(SettingsActivity.class);
        SwitchCompat speaker = settings.findViewById(R.id.chkIsSpeakerOn);
        Spinner counter = settings.findViewById(R.id.spinnerCounter);
        assertTrue(speaker.isChecked());
        // The spinner entries are strings, so a stored 7 shows as the entry "7".
        assertEquals("7", counter.getSelectedItem());

        speaker.performClick();
        // Selecting position 2 saves 3. The selection listener runs from a posted message, which
        // is why the looper is idled before the check.
        counter.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Constant.isSpeakerEnable(context));
        assertEquals(3, Constant.getEmojiCounter(context));

        // 11 is not among the spinner entries, so a new Settings screen selects "5" instead.
        Constant.updateEmojiCounter(context, 11);
        assertEquals("5", ((Spinner) ScreensTest.open(SettingsActivity.class).findViewById(R.id.spinnerCounter)).getSelectedItem());
    }

    @Test
    public void settingsRowsOpenEmailStorePageShareAndPrivacyPolicy() {
        SettingsActivity settings = ScreensTest.open(SettingsActivity.class);
        // The version row text comes from AppUtility.getVersionName.
        assertEquals("App version 1.0", ((TextView) settings.findViewById(R.id.tvAppVersion)).getText().toString());

        // Each row opens an email chooser with its own subject. Only the report-issue body carries
        // device details, detected by "MANUFACTURER - ".
        int[] rows = {R.id.rlReportIssue, R.id.rlSuggestions, R.id.rlContactUs};
        String[] subjects = {"Issue -  Live Video Call", "Suggestion -  Live Video Call", "Contact Us -  Live Video Call"};
        for (int i = 0; i < rows.length; i++) {
            settings.findViewById(rows[i]).performClick();
            // The started intent is a chooser, so the email intent is read from its EXTRA_INTENT.
            Intent email = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SENDTO, email.getAction());
            assertEquals("support@nordeto.com", email.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
            assertEquals(subjects[i], email.getStringExtra(Intent.EXTRA_SUBJECT));
            assertEquals(i == 0, email.getStringExtra(Intent.EXTRA_TEXT).contains("MANUFACTURER - "));
        }

        // This is STORE_URL followed by this app's package id, shared by the version row and the
        // share row.
        String storePage = "https://play.google.com/store/apps/details?id=com.nordeto.livevideocall.vcall";
        settings.findViewById(R.id.rlAppVersion).performClick();
        assertEquals(storePage, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.rlShareApp).performClick();
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(storePage, share.getStringExtra(Intent.EXTRA_TEXT));

        // Terms and the privacy policy both open the same policy page.
        settings.findViewById(R.id.btnTerms).performClick();
        assertEquals("https://nordeto.com/privacy-policy", shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.btnPrivacyPolicy).performClick();
        assertEquals("https://nordeto.com/privacy-policy", shadowOf(settings).getNextStartedActivity().getDataString());
    }

    @Test
    public void callLauncherShowsPrivacyPolicyOnConnectedFirstRunUntilAgreed() {
        // The runner reports a connected network by default, and first run is still true. So
        // opening the launcher shows the dialog and marks the referrer as loaded.
        ScreensTest.open(VideoCallMainActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertTrue(Constant.isLoaded(context));
        // Agree stores first run as false, and idling the looper lets the click's work finish.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Clears the recorded dialog, so the check after reopening sees only a dialog shown on
        // that second open.
        ShadowAlertDialog.reset();
        ScreensTest.open(VideoCallMainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void callLauncherOfflineShowsNoPrivacyPolicyAndAsksNoReferrer() {
        // A null active network makes Constant.isConnected false, so neither the dialog nor the
        // referrer step runs.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ScreensTest.open(VideoCallMainActivity.class);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertFalse(Constant.isLoaded(context));
    }
}
