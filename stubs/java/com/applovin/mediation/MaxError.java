package com.applovin.mediation;

/** Stand-in for AppLovin MAX's MaxError (the app never reads it). */
public interface MaxError {
}
