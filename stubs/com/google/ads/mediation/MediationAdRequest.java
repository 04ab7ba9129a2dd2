package com.google.ads.mediation;

/**
 * Stand-in for the older mediation API of the Google Mobile Ads SDK, which no registry here
 * serves: the targeting that mediation passes to a custom event.
 */
public class MediationAdRequest {
}
