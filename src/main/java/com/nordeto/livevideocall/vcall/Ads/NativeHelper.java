/*
 * Fills a screen's container with an AdMob native ad whose unit id comes from the stored
 * "Am_Native" setting. The container is emptied and hidden before anything else, and only the load
 * callback adds the ad and makes it visible, so a skipped or failed load leaves it empty and GONE.
 */
package com.nordeto.livevideocall.vcall.Ads;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

/**
 * Puts an AdMob native ad for the "Am_Native" unit into a screen's container. The container stays
 * empty and hidden unless "isAdShow" is "yes" and the ad loads.
 */
public class NativeHelper {

    public void shownativeads(Activity activity, ViewGroup container) {
        container.removeAllViews();
        container.setVisibility(View.GONE);
        // The match is exact and case-sensitive, so "Yes" or an unset key, which Preference
        // answers as "", skip the load entirely.
        if (Preference.getString(activity, "isAdShow").equals("yes")) {
            new AdLoader.Builder(activity, Preference.getString(activity, "Am_Native"))
                    .forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            // The ad view is built in code and holds only a headline TextView, so
                            // no layout resource is involved.
                            NativeAdView adView = new NativeAdView(activity);
                            TextView headline = new TextView(activity);
                            headline.setText(nativeAd.getHeadline());
                            adView.addView(headline);
                            adView.setNativeAd(nativeAd);
                            // Only a successful load reaches this point, and no failure listener
                            // is set, so a load that never succeeds keeps the reset state.
                            container.addView(adView);
                            container.setVisibility(View.VISIBLE);
                        }
                    })
                    .build()
                    .loadAd(new AdRequest.Builder().build());
        }
    }
}
