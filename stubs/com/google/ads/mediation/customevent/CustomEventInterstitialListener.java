package com.google.ads.mediation.customevent;

/**
 * Stand-in for the older mediation API of the Google Mobile Ads SDK, which no registry here
 * serves: how a custom interstitial reports to mediation.
 */
public interface CustomEventInterstitialListener {

    void onReceivedAd();

    void onFailedToReceiveAd();

    void onPresentScreen();

    void onDismissScreen();
}
