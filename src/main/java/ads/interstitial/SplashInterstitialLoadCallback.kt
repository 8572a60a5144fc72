/*
 * Load callback for the splash interstitial: logs the result as Inter_<adUnitName>_loaded or
 * _failed, and sets canLoad back to true.
 */
package ads.interstitial

import analytics.Analytics
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

class SplashInterstitialLoadCallback(
    val loader: InterstitialAdManager,
    val splashActivity: SplashActivity,
    val adUnitName: String
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        Analytics.logEvent("Inter_" + adUnitName + "_failed")
        loader.canLoad = true
        // On failure, the timeout is cancelled and the manager's listener is told, so the splash
        // moves on without an ad.
        loader.cancelTimeout()
        loader.notifyListenerClosed()
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        Analytics.logEvent("Inter_" + adUnitName + "_loaded")
        loader.canLoad = true
        loader.interstitialAd = ad
        // Stores the ad first, since showAd returns when interstitialAd is null.
        loader.showAd(splashActivity, adUnitName)
    }
}
