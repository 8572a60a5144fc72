// Type-correct stand-in for the AppLovin SDK's MaxNativeAdView; only the internal static click helper
// ClickDispatcher calls.
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void b(MaxNativeAd ad, android.view.View view) {}
}
