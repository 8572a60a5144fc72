// Type-correct stand-in for the AppLovin SDK's MaxNativeAd; ClickDispatcher only passes it on.
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {}
