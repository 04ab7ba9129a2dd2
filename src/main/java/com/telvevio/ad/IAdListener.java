package com.telvevio.ad;

/**
 * What the app hears from its ads. The app hands it in through BaseAds.setListener().
 */
public interface IAdListener {

    void onInterstitialShow();

    void onInterstitialClose();

    void onVideoStarted();

    void onVideoCompleted(boolean skipped);
}
