package actions

import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * A step of the splash, selected by [kind]; [target] is the splash.
 * 9: the splash ad is over (shown, failed or skipped): the loading dialog goes and MainActivity
 *    opens (once).
 */
class SplashAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> {
                val activity = target as SplashActivity
                activity.interstitialAdManager.dismissLoadingDialog()
                SplashActivity.navigateToMain(activity)
            }
            else -> {}
        }
    }
}
