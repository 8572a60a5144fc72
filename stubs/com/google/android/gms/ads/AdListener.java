// Stand-in for Google Mobile Ads' AdListener: ad events of an AdLoader (native ads); every event
// does nothing unless overridden.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClicked() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(LoadAdError error) {}

    public void onAdImpression() {}

    public void onAdSwipeGestureClicked() {}
}
