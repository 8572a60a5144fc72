package base

import analytics.Analytics
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * The splash app-open ad load: a loaded ad is kept and shown once the splash is in front; without
 * an ad the splash goes on to MainActivity.
 */
class SplashAdLoadCallback(val activity: SplashActivity) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        Analytics.logEvent("Open_Splash_Loaded")
        activity.appOpenAd = ad
        activity.adLoaded = true
        activity.showAppOpenAdIfReady()
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        Analytics.logEvent("Open_Splash_Failed")
        activity.adLoaded = false
        activity.appOpenAd = null
        SplashActivity.navigateToMain(activity)
    }
}
