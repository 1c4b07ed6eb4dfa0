package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxAd (the app never reads it). */
public interface MaxAd {
}
