package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which only talks to Facebook's ad servers: why
 * an ad failed.
 */
public class AdError {
    private final String mErrorMessage;

    public AdError(String errorMessage) {
        mErrorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return mErrorMessage;
    }
}
