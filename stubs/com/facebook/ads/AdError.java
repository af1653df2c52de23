package com.facebook.ads;

/**
 * Stand-in for Meta Audience Network's AdError: the code and message of a failed ad.
 */
public class AdError {

    public static final AdError NO_FILL = new AdError(1001, "No fill");

    private final int errorCode;

    /**
     * Drops the message; the SDK returns it from getErrorMessage.
     */
    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
