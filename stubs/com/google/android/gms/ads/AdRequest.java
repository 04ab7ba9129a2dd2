package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.Date;
import java.util.regex.Pattern;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. Targeting does not change
 * the stand-in's fill: an ad unit id of the form ca-app-pub-[16 digits]/[10 digits] fills, any
 * other fails with ERROR_CODE_INVALID_REQUEST. Callbacks come on the main thread, as the SDK's do.
 */
public class AdRequest {
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    private static final Pattern AD_UNIT = Pattern.compile("ca-app-pub-\\d{16}/\\d{10}");

    public static boolean fills(String adUnitId) {
        return adUnitId != null && AD_UNIT.matcher(adUnitId).matches();
    }

    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static class Builder {

        public Builder addTestDevice(String deviceId) {
            return this;
        }

        public Builder setBirthday(Date birthday) {
            return this;
        }

        public Builder setGender(int gender) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
