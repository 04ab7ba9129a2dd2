package com.google.android.gms.ads.reward;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the reward a watched video
 * earns.
 */
public class RewardItem {
}
