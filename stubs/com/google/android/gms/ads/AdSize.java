package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdSize. No ad is ever drawn here, so the size is not kept.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    public AdSize(int width, int height) {
    }
}
