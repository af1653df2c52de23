package com.google.android.gms.ads.nativead;

/**
 * Stand-in for Google Mobile Ads' native ad: the assets that an app lays out itself.
 */
public abstract class NativeAd {

    public abstract String getHeadline();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
