package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK, which only talks to Facebook's ad servers: an ad.
 */
public interface Ad {
}
