/*
 * Builds and starts intents that leave the app, and reads this app's version name. The store link
 * is STORE_URL followed by the running package name, and checkUpdates and shareApp both use it.
 * The support address and the policy page come from string resources, so they can change without
 * code edits.
 */
package com.nordeto.livevideocall.vcall.appData.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.nordeto.livevideocall.vcall.R;

/**
 * Actions of the Settings screen that hand over to other apps: email, store page, sharing and the
 * privacy policy page.
 */
public class AppUtility {

    /**
     * The package id is appended at call time. In the tests this gives the store page for this
     * app's own package.
     */
    private static final String STORE_URL = "https://play.google.com/store/apps/details?id=";

    /**
     * Looks up this app's own package, which is installed while it runs. The catch answers "" so
     * callers can concatenate the result without a null check. The Settings test expects "App
     * version 1.0".
     */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static void sendEmail(Context context, String subject, String body) {
        // ACTION_SENDTO with a bare mailto: URI limits the handlers to email apps. EXTRA_EMAIL
        // must be a String array, even for one recipient.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{context.getString(R.string.support_email)});
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.putExtra(Intent.EXTRA_TEXT, body);
        // The started intent is the chooser, and the email intent sits in its EXTRA_INTENT. The
        // Settings test reads the email intent from there.
        context.startActivity(Intent.createChooser(intent, "Send email"));
    }

    public static void checkUpdates(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(STORE_URL + activity.getPackageName())));
    }

    public static void shareApp(Activity activity) {
        // ACTION_SEND with type text/plain lets any app that shares text receive the store link.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        intent.putExtra(Intent.EXTRA_TEXT, STORE_URL + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, "Share app"));
    }

    public static void privacyPolicy(Context context) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(context.getString(R.string.privacy_policy_url))));
    }
}
