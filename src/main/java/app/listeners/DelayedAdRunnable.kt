package app.listeners

import ads.interstitial.InterstitialAdManager
import androidx.fragment.app.FragmentActivity
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.WebViewBackAdListener
import interstitial.AdClosedListener

/**
 * A delayed interstitial show, selected by [kind]:
 * 10 (web page back press) and 11 (home tiles): the wait is over: the loading dialog goes and the
 * held ad is shown, or the listener is told at once when there is none.
 */
class DelayedAdRunnable(
    val manager: InterstitialAdManager,
    val activity: FragmentActivity,
    val listener: AdClosedListener,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            10 -> {
                manager.hideAd(activity)
                manager.showOrSkip(activity, listener as WebViewBackAdListener)
            }
            11 -> {
                manager.hideAd(activity)
                manager.showIfReady(activity, listener)
            }
            else -> listener.onAdClosed()
        }
    }
}
