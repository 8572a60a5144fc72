/*
 * Receives the result of the AppOpenAd.load request started by AppOpenAdManager.loadAd and writes
 * it back into that manager.
 */
package app.openad

import analytics.Analytics
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenLoadCallback(private val manager: AppOpenAdManager) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(appOpenAd: AppOpenAd) {
        super.onAdLoaded(appOpenAd)
        // Success and failure both set isLoading to true so loadAd can run again; on success the
        // ad also gets a kind-0 AdCallbackWrapper and a load timestamp.
        manager.isLoading = true
        Analytics.logEvent("Open_Other_Loaded")
        manager.appOpenAd = appOpenAd
        appOpenAd.setFullScreenContentCallback(AdCallbackWrapper(manager, 0))
        manager.loadTimeMillis = Date().time
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        manager.appOpenAd = null
        manager.isLoading = true
    }
}
