/*
 * Wraps the AdMob rewarded-video ad behind one shared instance, bound to the activity passed to
 * onCreate(). onCreate() initialises MobileAds with APP_ID, takes the rewarded ad for that
 * activity, attaches the listener and starts the first load. Resume, pause and destroy are passed
 * on to the ad so it follows the activity lifecycle. canShow() and show() act only on a loaded ad,
 * and closing a video makes the listener request the next one. Video start and reward events reach
 * the registered IAdListener.
 */
package com.telvevio.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.telvevio.ad.utils.TelvevioLog;

import java.lang.ref.WeakReference;

public class AdmobVideo extends BaseAds {
    /**
     * Public static values, read when MobileAds is initialised and when a load is requested.
     */
    public static String APP_ID = "ca-app-pub-0000000000000000~0000000003";
    public static String AD_UNIT_ID;
    private static final String TAG = "admob_video";
    private static final String TEST_AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000004";
    private static WeakReference<Activity> mActRef;
    private RewardedVideoAd rewardedVideoAd;
    private static AdmobVideo sInstance;
    private IAdListener mIAdListener;

    public AdmobVideo() {
        AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000005";
        // The second assignment replaces the first, so AD_UNIT_ID ends up equal to
        // TEST_AD_UNIT_ID.
        AD_UNIT_ID = TEST_AD_UNIT_ID;
    }

    /**
     * Lazy double-checked creation: the lock is taken only while no instance exists yet.
     */
    public static AdmobVideo getInstance() {
        if (sInstance == null) {
            synchronized (AdmobVideo.class) {
                if (sInstance == null) {
                    sInstance = new AdmobVideo();
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(Activity activity) {
        mActRef = new WeakReference<>(activity);
        // MobileAds is initialised before the rewarded ad is taken and loaded; each onCreate()
        // repeats both steps and replaces rewardedVideoAd with the instance for the new activity.
        MobileAds.initialize(activity, APP_ID);
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(activity);
        rewardedVideoAd.setRewardedVideoAdListener(mRewardedVideoAdListener);
        loadRewardedVideoAd();
    }

    public static Activity getActivityRef() {
        return mActRef == null ? null : mActRef.get();
    }

    /**
     * Skips the request before onCreate(), after onDestroy(), or while a video is already loaded,
     * so a ready video is never reloaded; otherwise it loads AD_UNIT_ID.
     */
    private void loadRewardedVideoAd() {
        if (rewardedVideoAd == null || rewardedVideoAd.isLoaded()) return;
        rewardedVideoAd.loadAd(AD_UNIT_ID,
                new AdRequest.Builder().addTestDevice("5DA99449D447F9470942CDEA321E027D")
                        .build());
        TelvevioLog.d(TAG, "loadRewardedVideoAd");
    }


    @Override
    public void onResume(Activity activity) {
        super.onResume(activity);
        // rewardedVideoAd is null before onCreate() and after onDestroy(), and then only BaseAds
        // handles the call.
        if (rewardedVideoAd != null) {
            rewardedVideoAd.resume(activity);
        }
    }

    @Override
    public void onPaused(Activity activity) {
        super.onPaused(activity);
        if (rewardedVideoAd != null) {
            rewardedVideoAd.pause(activity);
        }
    }

    /**
     * These overrides only delegate to BaseAds, except that onDestroy() also destroys the rewarded
     * ad and drops it until the next onCreate().
     */
    @Override
    public void onStart(Activity activity) {
        super.onStart(activity);
    }

    @Override
    public void onStop(Activity activity) {
        super.onStop(activity);
    }

    @Override
    public boolean onBackPressed() {
        return super.onBackPressed();
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        if (rewardedVideoAd != null) {
            // destroy() releases the ad for this activity; clearing the field turns canShow(),
            // show() and loads into no-ops until onCreate() runs again.
            rewardedVideoAd.destroy(activity);
            rewardedVideoAd = null;
        }
    }

    @Override
    public boolean canShow(int adType) {
        // adType is ignored; the result is true only when a video has finished loading and has not
        // been destroyed.
        return rewardedVideoAd != null && rewardedVideoAd.isLoaded();
    }

    @Override
    public boolean show(int adType) {
        boolean isShow = false;
        try {
            if (rewardedVideoAd != null && rewardedVideoAd.isLoaded()) {
                // isShow is set only after both show() and the log line return, so an exception
                // from either leaves the result false.
                rewardedVideoAd.show();

                TelvevioLog.d(TAG, "show---adapter name = " + rewardedVideoAd.getMediationAdapterClassName());
                isShow = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        TelvevioLog.d(TAG, "show() + isShow = " + isShow);
        return isShow;
    }

    private RewardedVideoAdListener mRewardedVideoAdListener = new RewardedVideoAdListener() {
        @Override
        public void onRewardedVideoAdLoaded() {
            TelvevioLog.d(TAG, "onRewardedVideoAdLoaded");
        }

        @Override
        public void onRewardedVideoAdOpened() {
            TelvevioLog.d(TAG, "onRewardedVideoAdOpened");
        }

        @Override
        public void onRewardedVideoStarted() {
            TelvevioLog.d(TAG, "onRewardedVideoStarted");
            if (mIAdListener != null) {
                mIAdListener.onVideoStarted();
            }
        }

        @Override
        public void onRewardedVideoAdClosed() {
            TelvevioLog.d(TAG, "onRewardedVideoAdClosed");
            // Requesting the next video as soon as one closes keeps a video ready for the
            // following show() without waiting for prepare().
            loadRewardedVideoAd();
        }

        @Override
        public void onRewarded(RewardItem rewardItem) {
            TelvevioLog.d(TAG, "onRewarded");
            if (mIAdListener != null) {
                // The reward is passed on as onVideoCompleted(false); the RewardItem itself is not
                // passed to the listener.
                mIAdListener.onVideoCompleted(false);
            }
        }

        @Override
        public void onRewardedVideoAdLeftApplication() {
            TelvevioLog.d(TAG, "onRewardedVideoAdLeftApplication");
        }

        @Override
        public void onRewardedVideoAdFailedToLoad(int errorCode) {
            // A failed load is only logged; no new load starts until prepare() or onCreate() calls
            // loadRewardedVideoAd() again.
            TelvevioLog.d(TAG, "onRewardedVideoAdFailedToLoad  = " + errorCode);
        }

        @Override
        public void onRewardedVideoCompleted() {
            TelvevioLog.d(TAG, "onRewardedVideoCompleted");
        }
    };

    @Override
    public void prepare() {
        loadRewardedVideoAd();
    }

    @Override
    public void setListener(IAdListener listener) {
        mIAdListener = listener;
    }
}
