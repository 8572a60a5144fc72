/*
 * Full-screen callback whose role is set by the constructor used. Kind 0 serves
 * InterstitialAdManager.showAd: it logs each event as Inter_<adName>_..., clears the manager's ad
 * and notifies the manager's listener. Kind 1 only forwards open and close events to a
 * MediationInterstitialListener for an adapter. owner and tag hold the manager and the ad name in
 * kind 0, and the adapter and the listener in kind 1.
 */
package ads.interstitial

import analytics.Analytics
import com.google.ads.mediation.AbstractAdViewAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.mediation.MediationInterstitialListener
import shared.AdGlobalState

class MediationInterstitialCallback : FullScreenContentCallback {

    // type 0 - create from InterstitialAdManager (owner + String name)
    // type 1 - create from adapter (adapterInstance + mediationListener)
    val kind: Int
    val owner: Any
    val tag: Any?

    constructor(manager: InterstitialAdManager, adName: String) : super() {
        kind = 0
        owner = manager
        tag = adName
    }

    constructor(adapter: AbstractAdViewAdapter, mediationListener: MediationInterstitialListener?) : super() {
        kind = 1
        owner = adapter
        tag = mediationListener
    }

    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                // With tag Splash, this logs Inter_Splash_ads_click.
                Analytics.logEvent("Inter_" + tag + "_ads_click")
            }
            else -> {
                super.onAdClicked()
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                AdGlobalState.fullScreenShowing = false
                val mgr = owner as InterstitialAdManager
                // Clears the used ad so loadAd may fetch another, marks content shown, then tells
                // the manager's listener.
                mgr.interstitialAd = null
                mgr.contentShown = true
                Analytics.logEvent("Inter_" + tag + "_Close_Content")
                mgr.notifyListenerClosed()
            }
            else -> {
                // Kind 1 skips super and passes the adapter to the mediation listener; tag must be
                // non-null here, or the cast throws.
                val mediationListener = tag as MediationInterstitialListener
                mediationListener.onAdClosed(owner as AbstractAdViewAdapter)
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            0 -> {
                super.onAdFailedToShowFullScreenContent(error)
                AdGlobalState.fullScreenShowing = false
                val mgr = owner as InterstitialAdManager
                mgr.interstitialAd = null
                // Also cancels the manager's timeout, so no scheduled splash step runs after the
                // failure.
                mgr.cancelTimeout()
                mgr.notifyListenerClosed()
                Analytics.logEvent("Inter_" + tag + "_failed_Content")
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(error)
            }
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                Analytics.logEvent("Inter_" + tag + "_ads_Impr")
            }
            else -> {
                super.onAdImpression()
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                AdGlobalState.fullScreenShowing = true
                val mgr = owner as InterstitialAdManager
                // The ad is cleared as soon as it shows, not only on dismiss, so the manager will
                // not show it again.
                mgr.interstitialAd = null
                mgr.contentShown = true
                Analytics.logEvent("Inter_" + tag + "_show_Content")
            }
            else -> {
                val mediationListener = tag as MediationInterstitialListener
                // Kind 1 reports the open to the mediation listener together with the adapter.
                mediationListener.onAdOpened(owner as AbstractAdViewAdapter)
            }
        }
    }
}
