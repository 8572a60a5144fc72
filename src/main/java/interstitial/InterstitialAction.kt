package interstitial

import ads.interstitial.InterstitialAdManager

/**
 * Interstitial step selected by [kind]; [target] is the InterstitialAdManager.
 * 1: fallback when no splash interstitial can be shown: the loading dialog goes and the splash
 *    goes on (onAdFinished);
 * 3: premium or offline: nothing is loaded, the splash goes on (onAdFinished).
 */
class InterstitialAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        val manager = target as InterstitialAdManager
        when (kind) {
            1 -> {
                manager.cancelTimeout()
                manager.dismissLoadingDialog()
                manager.onAdFinished?.run()
            }
            3 -> manager.onAdFinished?.run()
            else -> {}
        }
    }
}
