/*
 * Load callback that loadAd passes to InterstitialAd.load: stores the loaded ad in the manager, or
 * clears it when loading fails.
 */
package ads.interstitial

import android.app.Activity
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class ActivityAdLoadCallback(
    val owner: InterstitialAdManager,
    val activity: Activity
) : InterstitialAdLoadCallback() {

    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        // Both outcomes set canLoad back to true, so the next loadAd call may send a new request.
        owner.interstitialAd = null
        owner.canLoad = true
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        owner.interstitialAd = ad
        owner.canLoad = true
    }
}
