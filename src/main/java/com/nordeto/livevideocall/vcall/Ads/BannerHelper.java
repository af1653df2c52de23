package com.nordeto.livevideocall.vcall.Ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

/**
 * Puts an AdMob banner for the "Am_Banner" unit into a screen's container. The container stays
 * empty and hidden unless "isAdShow" is "yes" and the banner loads.
 */
public class BannerHelper {

    public void showbannerads(Activity activity, ViewGroup container) {
        // Clearing and hiding come first, so a repeated call never leaves an earlier banner behind
        // or an empty slot visible.
        container.removeAllViews();
        container.setVisibility(View.GONE);
        // Exact, case-sensitive match: "Yes" or a missing value shows nothing. Preference answers
        // "" rather than null.
        if (Preference.getString(activity, "isAdShow").equals("yes")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(Preference.getString(activity, "Am_Banner"));
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The banner is attached only after it loads, so a failed load leaves the
                    // container empty and GONE.
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                }
            });
            adView.loadAd(new AdRequest.Builder().build());
        }
    }
}
