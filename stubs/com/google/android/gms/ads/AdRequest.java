package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest. There is no ad server here, so every request that
 * the stand-ins receive ends in ERROR_CODE_NO_FILL.
 */
public class AdRequest {

    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
