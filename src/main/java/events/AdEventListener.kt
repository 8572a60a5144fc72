package events

import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity
import interstitial.AdClosedListener

/**
 * Told when the splash interstitial is over (closed, failed to load or to show): the loading
 * dialog goes and the splash goes on to MainActivity.
 */
class AdEventListener(val activity: SplashActivity) : AdClosedListener {
    override fun onAdClosed() {
        activity.interstitialAdManager.dismissLoadingDialog()
        SplashActivity.navigateToMain(activity)
    }
}
