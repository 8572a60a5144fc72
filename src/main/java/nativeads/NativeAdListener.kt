/*
 * Handles AdMob events for one native ad request started by NativeAdLoader. Most events only log
 * an analytics event built from adName, such as "Native_home_clicked" for adName "home". A failed
 * load clears the loader's state, then either retries or reports to the loader's callback.
 */
package nativeads

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

class NativeAdListener(
    private val loader: NativeAdLoader,
    private val adName: String,
    private val activity: FragmentActivity,
    private val retryOnFailure: Boolean,
    private val preload: Boolean,
    private val admobKey: String
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        Analytics.logEvent("Native_" + adName + "_clicked")
    }

    override fun onAdClosed() {
        super.onAdClosed();
        Analytics.logEvent("Native_" + adName + "_Closed")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        // Resetting canLoad and nativeAd reopens loadNativeAd's guard; without this, the retry and
        // any later load would be refused.
        loader.apply {
            canLoad = true
            nativeAd = null
        }
        Analytics.logEvent("Native_" + adName + "_failed")
        if (retryOnFailure) {
            // The retry passes false for retryOnFailure, so a second failure reaches adCallback
            // instead of retrying again. One failure brings one retry, and two bring onAdFailed.
            loader.loadNativeAd(activity, preload, admobKey, false, adName)
        } else {
            loader.adCallback?.onAdFailed()
        }
    }

    override fun onAdImpression() {
        super.onAdImpression()
        Analytics.logEvent("Native_" + adName + "_Impr")
    }

    override fun onAdSwipeGestureClicked() {
        super.onAdSwipeGestureClicked()
        Analytics.logEvent("Native_" + adName + "_SwipeGestureClicked")
    }
}
