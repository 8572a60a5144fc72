// Stand-in for Google Mobile Ads' InitializationStatus: what MobileAds.initialize reports when done.
// No adapters are reported, so it has no members.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {}
