package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. A shown ad opens and
 * closes at once, as if the user dismissed it.
 */
public class InterstitialAd {
    private String mAdUnitId;
    private AdListener mAdListener;
    private boolean mLoaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return mAdUnitId;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        final boolean fills = AdRequest.fills(mAdUnitId);
        AdRequest.post(new Runnable() {
            @Override
            public void run() {
                mLoaded = fills;
                if (fills) {
                    mAdListener.onAdLoaded();
                } else {
                    mAdListener.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Once loaded this gives the stub's own class name, whereas the real SDK names the mediation
     * adapter that served the ad.
     */
    public String getMediationAdapterClassName() {
        return mLoaded ? getClass().getName() : null;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        AdRequest.post(new Runnable() {
            @Override
            public void run() {
                mAdListener.onAdOpened();
                mAdListener.onAdClosed();
            }
        });
    }
}
