package com.nordeto.livevideocall.vcall.Ads;

import com.facebook.ads.InterstitialAd;

/**
 * The interstitial ads shared by every screen: null, or not loaded, until an ad is ready.
 */
public class SDK {

    /**
     * These are static, so one ad outlives the screen that loaded it.
     */
    public static com.google.android.gms.ads.interstitial.InterstitialAd ADMOBInterstitialAd;
    public static InterstitialAd FBinterstitialAd;
}
