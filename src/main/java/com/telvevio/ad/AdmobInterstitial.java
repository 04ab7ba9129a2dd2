/*
 * Keeps one shared AdMob interstitial for the app, tied to the current activity through a weak
 * reference. onCreate() stores the activity, then builds and loads the ad. prepare() loads it
 * again, or rebuilds it when it has been dropped. canShow() and show() act only once the ad
 * reports loaded. The inner AdListener passes open and close events to the registered IAdListener
 * and drops the ad on close, so each shown ad is used once and the next prepare() builds a fresh
 * one.
 */
package com.telvevio.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.telvevio.ad.utils.TelvevioLog;

import java.lang.ref.WeakReference;

public class AdmobInterstitial extends BaseAds {
    private static final String TAG = "admob_interstitial";
    /**
     * Created once by getInstance(), with a second check made inside the class lock.
     */
    private static AdmobInterstitial sInstance;
    /**
     * Static and public, so every instance and outside code share one value; the constructor sets
     * it and init() reads it when the ad is built.
     */
    public static String AD_UNIT_ID;
    /**
     * A static weak reference, so the shared instance does not keep a destroyed activity alive;
     * getActivityRef() returns null before onCreate() or once the activity is collected.
     */
    private static WeakReference<Activity> mActRef;
    private InterstitialAd mInterstitialAd;
    private IAdListener mIAdListener;
    private static final String DEV_ID = "ca-app-pub-0000000000000000/0000000001";

    public AdmobInterstitial() {
        AD_UNIT_ID = "ca-app-pub-1111111111111111/0000000002";
        // The second assignment replaces the first, so after construction AD_UNIT_ID equals
        // DEV_ID.
        AD_UNIT_ID = DEV_ID;
    }

    /**
     * The outer null test skips the lock after the first call; the inner one stops two threads
     * that both passed it from each creating an instance.
     */
    public static AdmobInterstitial getInstance() {
        if (sInstance == null) {
            synchronized (AdmobInterstitial.class) {
                if (sInstance == null) {
                    sInstance = new AdmobInterstitial();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        mActRef = new WeakReference<Activity>(activity);
        init();
    }

    public static Activity getActivityRef() {
        return mActRef == null ? null : mActRef.get();
    }

    /**
     * Builds the ad only when none is held, so a repeated onCreate() while an ad exists starts no
     * second load; any exception while building or loading is printed and swallowed.
     */
    private void init() {
        try {
            if (mInterstitialAd == null) {
                mInterstitialAd = new InterstitialAd(getActivityRef());
                mInterstitialAd.setAdUnitId(AD_UNIT_ID);
                mInterstitialAd.setAdListener(mAdListener);
                AdRequest adRequest = new AdRequest.Builder().addTestDevice("5DA99449D447F9470942CDEA321E027D")
                        .build();
                mInterstitialAd.loadAd(adRequest);
                TelvevioLog.d(TAG, "mInterstitialAd request Ad");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no ad, this falls back to init(), which needs an activity stored by onCreate(). A
     * loaded ad is left alone so a ready ad is not replaced, and an unloaded one is asked to load
     * again with a plain request.
     */
    private void newRequest() {
        if (mInterstitialAd == null) {
            init();
            return;
        }
        if (mInterstitialAd.isLoaded()) {
            return;
        }
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
        TelvevioLog.d(TAG, "mInterstitialAd request Ad");
    }

    /**
     * The ad was built with the activity, so it is dropped with it; the next onCreate() or prepare()
     * builds a new one.
     */
    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        mInterstitialAd = null;
    }

    @Override
    public boolean canShow(int adType) {
        // adType is ignored; the result is true only between a successful load and the close that
        // drops the ad.
        return mInterstitialAd != null && mInterstitialAd.isLoaded();
    }

    @Override
    public boolean show(int adType) {
        boolean isShow = false;
        try {
            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                TelvevioLog.d(TAG, "show---adapter name = " + mInterstitialAd.getMediationAdapterClassName()
                        + "   getAdUnitId:" + mInterstitialAd.getAdUnitId());
                mInterstitialAd.show();
                isShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TelvevioLog.d(TAG, "show() + isShow = " + isShow);
        return isShow;
    }


    /**
     * onAdClosed tells the IAdListener first and then clears mInterstitialAd, so canShow() stays
     * false until prepare() or onCreate() builds and loads a new ad.
     */
    private AdListener mAdListener = new AdListener() {
        @Override
        public void onAdClosed() {
            super.onAdClosed();
            if (mIAdListener != null) {
                mIAdListener.onInterstitialClose();
            }
            TelvevioLog.d(TAG, "onAdClosed");
            mInterstitialAd = null;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            TelvevioLog.d(TAG, "onAdFailedToLoad = " + errorCode);
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            TelvevioLog.d(TAG, "onAdLeftApplication");
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            TelvevioLog.d(TAG, "onAdOpened");
            if (mIAdListener != null) {
                mIAdListener.onInterstitialShow();
            }
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            TelvevioLog.d(TAG, "onAdLoaded");
        }
    };

    @Override
    public void prepare() {
        newRequest();
    }

    @Override
    public void setListener(IAdListener listener) {
        mIAdListener = listener;
    }
}
