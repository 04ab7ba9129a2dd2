package com.google.android.gms.ads.reward;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves. A shown video plays to its
 * end at once. While paused, its callbacks are held back until resume().
 */
public class RewardedVideoAd {
    private RewardedVideoAdListener mListener;
    private boolean mLoaded;
    private boolean mPaused;
    private final List<Runnable> mHeld = new ArrayList<>();

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        mListener = listener;
    }

    /**
     * Fill depends only on the unit's form and the request is ignored, unlike the real SDK, which
     * fetches an ad from its servers.
     */
    public void loadAd(String adUnitId, AdRequest adRequest) {
        final boolean fills = AdRequest.fills(adUnitId);
        post(new Runnable() {
            @Override
            public void run() {
                mLoaded = fills;
                if (fills) {
                    mListener.onRewardedVideoAdLoaded();
                } else {
                    mListener.onRewardedVideoAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST);
                }
            }
        });
    }

    public boolean isLoaded() {
        return mLoaded;
    }

    /**
     * Gives this stub's own class name once loaded, whereas the real SDK names the adapter that
     * served the ad.
     */
    public String getMediationAdapterClassName() {
        return mLoaded ? getClass().getName() : null;
    }

    public void show() {
        if (!mLoaded) {
            return;
        }
        mLoaded = false;
        post(new Runnable() {
            @Override
            public void run() {
                mListener.onRewardedVideoAdOpened();
                mListener.onRewardedVideoStarted();
                mListener.onRewardedVideoCompleted();
                mListener.onRewarded(new RewardItem());
                mListener.onRewardedVideoAdClosed();
            }
        });
    }

    public void pause(Context context) {
        mPaused = true;
    }

    public void resume(Context context) {
        mPaused = false;
        for (Runnable callback : mHeld) {
            AdRequest.post(callback);
        }
        mHeld.clear();
    }

    public void destroy(Context context) {
        mLoaded = false;
        mHeld.clear();
    }

    private void post(final Runnable callback) {
        AdRequest.post(new Runnable() {
            @Override
            public void run() {
                if (mPaused) {
                    mHeld.add(callback);
                } else {
                    callback.run();
                }
            }
        });
    }
}
