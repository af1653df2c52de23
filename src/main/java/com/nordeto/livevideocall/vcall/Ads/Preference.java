package com.nordeto.livevideocall.vcall.Ads;

import android.content.Context;

/**
 * The stored ad settings: "isAdShow" and the ad unit ids, kept in their own preferences file.
 */
public class Preference {

    /**
     * This file is separate from Constant.PREF_NAME, so ad settings and app settings never share
     * keys.
     */
    private static final String PREF_NAME = "ads_pref";

    /**
     * Answers an empty string, never null, for a key that was never stored, so callers can
     * compare the result directly.
     */
    public static String getString(Context context, String key) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).getString(key, "");
    }
}
