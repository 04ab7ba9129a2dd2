/*
 * Loads an AdMob banner on behalf of mediation and reports the outcome back through the mediation
 * banner listener. requestBannerAd() builds a new AdView and attaches an AdmobBannerListener that
 * passes on load, failure, open, close and leave events, then starts the load. onDestroy()
 * destroys the view held in BannerAdView.
 */
package com.telvevio.ad.Interstitial;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.mediation.MediationAdRequest;
import com.google.android.gms.ads.mediation.customevent.CustomEventBanner;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;

/**
 * Custom-event banner that serves a regular AdMob AdView under mediation. The server parameter
 * is used as the ad unit id.
 */
public class BannerAdx implements CustomEventBanner {
    /**
     * Holds the view from the latest request, which is the one onDestroy() destroys.
     */
    public AdView BannerAdView;

    @Override
    public void onDestroy() {
        if (BannerAdView != null) {
            BannerAdView.destroy();
        }
    }

    /**
     * Pause and resume are not passed on to the AdView.
     */
    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void requestBannerAd(Context context, CustomEventBannerListener customEventBannerListener, String serverParameter, AdSize adSize, MediationAdRequest request, Bundle bundle) {
        BannerAdView = new AdView(context);
        BannerAdView.setAdUnitId(serverParameter);
        // The adSize passed in is not used: every banner is requested as a smart banner.
        BannerAdView.setAdSize(AdSize.SMART_BANNER);
        BannerAdView.setAdListener(new AdmobBannerListener(customEventBannerListener, BannerAdView));
        AdRequest.Builder builder = new AdRequest.Builder();
        // Only the birthday and gender from the mediation request are copied into the new request;
        // no other targeting is carried over.
        builder.setBirthday(request.getBirthday()).setGender(request.getGender());
        BannerAdView.loadAd(builder.build());

    }

    /**
     * Keeps the view it was built with, so onAdLoaded() can hand that exact view to mediation for
     * display.
     */
    public class AdmobBannerListener extends AdListener {

        private CustomEventBannerListener mBannerListener;
        private AdView mBannerAdView;

        public AdmobBannerListener(CustomEventBannerListener bannerListener, AdView bannerAdView) {
            this.mBannerListener = bannerListener;
            this.mBannerAdView = bannerAdView;
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            super.onAdFailedToLoad(errorCode);
            Log.e("Ads", "CustomEventBanner Failed To Load:" + errorCode);
            // mBannerListener is not null-checked here or in the other callbacks, so
            // requestBannerAd() needs a non-null listener.
            mBannerListener.onAdFailedToLoad(errorCode);
        }

        @Override
        public void onAdLoaded() {
            super.onAdLoaded();
            Log.e("Ads", "CustomEventBanner Load Successfully");
            mBannerListener.onAdLoaded(mBannerAdView);

        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
            mBannerListener.onAdLeftApplication();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
            mBannerListener.onAdOpened();
        }

        @Override
        public void onAdClosed() {
            super.onAdClosed();
            mBannerListener.onAdClosed();
        }
    }
}
