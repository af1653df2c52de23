/*
 * Wraps one SharedPreferences file with typed accessors, and each accessor reads or writes a
 * single key. Writes use apply, so a value read straight after is already visible in memory. The
 * disk write happens in the background. Also checks network connectivity and shows the privacy
 * dialog. The first-run flag, true by default, turns false only through that dialog's Agree
 * button.
 */
package com.nordeto.livevideocall.vcall.appData.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.nordeto.livevideocall.vcall.R;

/**
 * The app's stored settings (profile, speaker mode, emoji counter, first run and install referrer
 * flags), all kept in the preferences file PREF_NAME.
 */
public class Constant {

    /**
     * This file is separate from the "ads_pref" file that holds the ad settings.
     */
    public static final String PREF_NAME = "live_video_call_pref";
    /**
     * The name, email and gender keys are public because GetInfo2 and the tests read them
     * directly. The other keys are reached only through the methods here.
     */
    public static final String NAME_PREF_KEY = "name";
    public static final String EMAIL_PREF_KEY = "email";
    public static final String GENDER_PREF_KEY = "gender";
    private static final String SPEAKER_PREF_KEY = "isSpeakerEnable";
    private static final String EMOJI_COUNTER_PREF_KEY = "emojiCounter";
    private static final String FIRST_RUN_PREF_KEY = "isFirstRun";
    private static final String REFERRER_LOADED_PREF_KEY = "isReferrerLoaded";

    /**
     * Every accessor opens the file through this method, so all of them share one file name and
     * private mode.
     */
    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /**
     * One editor and one apply write all three profile keys together.
     */
    public static void updateNameAndGenderAndEmail(Context context, int gender, String name, String email) {
        getPreferences(context).edit().putInt(GENDER_PREF_KEY, gender).putString(NAME_PREF_KEY, name).putString(EMAIL_PREF_KEY, email).apply();
    }

    /**
     * Answers false until Settings stores a choice, so the speakerphone is off by default.
     */
    public static boolean isSpeakerEnable(Context context) {
        return getPreferences(context).getBoolean(SPEAKER_PREF_KEY, false);
    }

    public static void updateAudioMode(Context context, boolean isSpeakerEnable) {
        getPreferences(context).edit().putBoolean(SPEAKER_PREF_KEY, isSpeakerEnable).apply();
    }

    /**
     * Defaults to 5, the counter that Settings selects when none was stored.
     */
    public static int getEmojiCounter(Context context) {
        return getPreferences(context).getInt(EMOJI_COUNTER_PREF_KEY, 5);
    }

    public static void updateEmojiCounter(Context context, int emojiCounter) {
        getPreferences(context).edit().putInt(EMOJI_COUNTER_PREF_KEY, emojiCounter).apply();
    }

    /**
     * Answers true until the privacy dialog's Agree button stores false. No method here writes
     * true back.
     */
    public static boolean isFirstRunApp(Context context) {
        return getPreferences(context).getBoolean(FIRST_RUN_PREF_KEY, true);
    }

    /**
     * getActiveNetworkInfo answers null when no network is active, and the null check turns that
     * into false. The offline test relies on this.
     */
    public static boolean isConnected(Context context) {
        NetworkInfo networkInfo = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Shows the privacy policy page in a dialog that only closes through Agree; agreeing ends the
     * first run, so the dialog is not shown again.
     */
    public static void privacyPolicy(Context context) {
        // The WebView starts loading the policy page before the dialog is built and shown around
        // it.
        WebView webView = new WebView(context);
        webView.loadUrl(context.getString(R.string.privacy_policy_url));
        new AlertDialog.Builder(context)
                .setTitle("Privacy Policy")
                .setView(webView)
                .setCancelable(false)
                .setPositiveButton("Agree", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Once false is stored here, isFirstRunApp answers false, and the test
                        // reopens the call launcher expecting no dialog.
                        getPreferences(context).edit().putBoolean(FIRST_RUN_PREF_KEY, false).apply();
                    }
                })
                .show();
    }

    /**
     * Answers false until isLoadedUpdate stores true. The connected first-run test expects true
     * after the call launcher opens.
     */
    public static boolean isLoaded(Context context) {
        return getPreferences(context).getBoolean(REFERRER_LOADED_PREF_KEY, false);
    }

    public static void isLoadedUpdate(Context context, boolean isLoaded) {
        getPreferences(context).edit().putBoolean(REFERRER_LOADED_PREF_KEY, isLoaded).apply();
    }
}
