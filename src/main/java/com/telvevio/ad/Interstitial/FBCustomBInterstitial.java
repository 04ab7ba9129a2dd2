/*
 * Lets mediation show a Facebook Audience Network interstitial through the CustomEventInterstitial
 * interface. requestInterstitialAd() builds the ad on the first call that has an activity and a
 * placement id, wires its callbacks to the mediation listener given then, and starts a load.
 * showInterstitial() displays the ad and destroy() releases it. Later requests reuse the same ad
 * object and listener, so this state lasts as long as the adapter instance.
 */
package com.telvevio.ad.Interstitial;

import android.app.Activity;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.ads.mediation.MediationAdRequest;
import com.google.ads.mediation.customevent.CustomEventInterstitial;
import com.google.ads.mediation.customevent.CustomEventInterstitialListener;
import com.telvevio.ad.utils.TelvevioLog;

/**
 * Custom-event interstitial that serves a Facebook Audience Network ad. The server parameter is
 * the placement id.
 */
public class FBCustomBInterstitial implements CustomEventInterstitial {
    private final static String TAG = "interstitial_FBCustomB";
    /**
     * Set only when the ad is first created, so later requests keep reporting to the listener of
     * that first call.
     */
    private CustomEventInterstitialListener mListener;
    private InterstitialAd interstitialAd;

    @Override
    public void requestInterstitialAd(CustomEventInterstitialListener customEventInterstitialListener, Activity activity, String label, String serverParameter, MediationAdRequest mediationAdRequest, Object customEventExtra) {
        TelvevioLog.d(TAG, "requestInterstitialAd    serviceParam:" + serverParameter);
        // The ad is created once per adapter: on later calls a new activity or placement id is
        // ignored and the existing ad simply loads again.
        if (interstitialAd == null
                    && activity != null && !TextUtils.isEmpty(serverParameter)) {
                interstitialAd = new InterstitialAd(activity, serverParameter);
                mListener = customEventInterstitialListener;
                interstitialAd.setAdListener(new InterstitialAdListener() {
                    @Override
                    public void onInterstitialDisplayed(Ad ad) {
                        // Displayed and dismissed map to the mediation present-screen and
                        // dismiss-screen events.
                        if (mListener != null)
                            mListener.onPresentScreen();
                    }

                    @Override
                    public void onInterstitialDismissed(Ad ad) {
                        if (mListener != null)
                            mListener.onDismissScreen();
                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // The Facebook error message is only logged; mediation hears a failure
                        // without the reason.
                        TelvevioLog.info(TAG, "onError " + adError.getErrorMessage());
                        if (mListener != null)
                            mListener.onFailedToReceiveAd();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        TelvevioLog.info(TAG, "onAdLoaded");
                        if (mListener != null)
                            mListener.onReceivedAd();
                    }

                    // Clicks and impressions are not reported to mediation.
                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });
        }
        // If creation was skipped because of a null activity or an empty placement, no load happens and
        // the mediation listener hears a failure. The "loadAd" log is still written.
        if (interstitialAd != null)
            interstitialAd.loadAd();
        else if (customEventInterstitialListener != null)
            customEventInterstitialListener.onFailedToReceiveAd();
        TelvevioLog.info(TAG, "loadAd");
    }

    @Override
    public void showInterstitial() {
        // No loaded check is made here; the ad is shown whenever one has been created.
        if (interstitialAd != null) {
            interstitialAd.show();
            TelvevioLog.info(TAG, "ad show");
        }
    }

    @Override
    public void destroy() {
        // Releases the Facebook ad held by this adapter, if one was created.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

    }
}
