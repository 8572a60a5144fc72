package ads.interstitial

import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * Shows the splash interstitial, selected by [kind]:
 * 0 and 2: the delayed-mode wait is over: the loading dialog goes and the held ad is shown;
 * 3: an ad already in memory when the splash asked: shown through InterstitialAdManager.showAd;
 * any other: a held ad is shown once the splash is back in front.
 * Without a held ad the splash's fallback runs instead.
 */
class NativeAdListener(
    val manager: InterstitialAdManager,
    val activity: SplashActivity,
    val adName: String,
    val kind: Int = 1
) : Runnable {
    override fun run() {
        if (activity.isFinishing || activity.isDestroyed) return
        if (kind == 3) {
            manager.showAd(activity, adName)
            return
        }
        manager.timeoutPending = false
        manager.isPaused = false
        manager.dismissLoadingDialog()
        val ad = manager.interstitialAd
        if (ad == null || manager.adPolicy.isPremium()) {
            manager.fallbackAction?.run()
            return
        }
        ad.fullScreenContentCallback = MediationInterstitialCallback(manager, adName)
        ad.show(activity)
    }
}
