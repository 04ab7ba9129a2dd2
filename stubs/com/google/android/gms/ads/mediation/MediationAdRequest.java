package com.google.android.gms.ads.mediation;

import java.util.Date;

/**
 * Stand-in for the Google Mobile Ads SDK, which no registry here serves: the targeting that
 * mediation passes to a custom event.
 */
public interface MediationAdRequest {

    Date getBirthday();

    int getGender();
}
