package com.applovin.sdk;

/** Stand-in for AppLovin's AppLovinSdkConfiguration (the app never reads it). */
public interface AppLovinSdkConfiguration {
}
