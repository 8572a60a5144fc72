/*
 * Routes the Google Mobile Ads full-screen callbacks to one of several receivers, chosen by the
 * kind code fixed at construction, with target cast to the type that kind expects. Kind 0 serves
 * AppOpenAdManager: it keeps the shared AdGlobalState.isAdShowing flag in step with the ad, clears
 * the consumed ad, logs Analytics events and starts the next load on dismissal. Kind 1 serves
 * SplashActivity, which moves on to the main screen once the ad is dismissed or fails to show.
 * Kinds 2 to 5 forward each event to the listener of their holder type. A target of the wrong type
 * for its kind makes the cast throw ClassCastException.
 */
package app.openad

import shared.AdGlobalState
import app.adevents.AdEventListenerHolder
import app.adevents.InterstitialListenerHolder
import app.adloaders.AdListenerHolder
import app.adloaders.NativeAdListenerHolder
import analytics.Analytics
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * Multi-purpose ad callback that delegates lifecycle events to the appropriate loader implementation.
 */
class AdCallbackWrapper(
    private val target: Any,
    private val kind: Int
) : FullScreenContentCallback() {
    /**
     * For kind 0 the order matters: appOpenAd is cleared before loadAd because loadAd returns
     * early while a fresh ad is still stored.
     */
    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdDismissedFullScreenContent()
                val mgr = target as AppOpenAdManager
                mgr.appOpenAd = null
                AdGlobalState.isAdShowing = false
                mgr.loadAd()
                Analytics.logEvent("Open_Other_Dismissed_content")
            }
            // Kind 1 skips the super call and leaves through SplashActivity.navigateToMain in both
            // the dismissed and the failed case, so the user moves on whether or not the ad
            // appeared.
            1 -> {
                val activity = target as SplashActivity
                activity.adShowing = false
                SplashActivity.navigateToMain(activity)
            }
            2 -> {
                super.onAdDismissedFullScreenContent()
                val loader = (target as AdListenerHolder).listener
                loader.onAdClosed()
            }
            3 -> {
                super.onAdDismissedFullScreenContent()
                val loader = (target as NativeAdListenerHolder).listener
                loader.onAdClosed()
            }
            4 -> {
                super.onAdDismissedFullScreenContent()
                val loader = (target as AdEventListenerHolder).listener
                loader.onAdClosed()
            }
            else -> {
                super.onAdDismissedFullScreenContent()
                val loader = (target as InterstitialListenerHolder).listener
                loader.onAdClosed()
            }
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        when (kind) {
            // Unlike dismissal, a failed show does not call loadAd; with appOpenAd cleared, the
            // next onStart that passes its checks requests a new ad.
            0 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val mgr = target as AppOpenAdManager
                mgr.appOpenAd = null
                AdGlobalState.isAdShowing = false
                Analytics.logEvent("Open_Other_Failed_content")
            }
            1 -> {
                val activity = target as SplashActivity
                activity.adShowing = false
                SplashActivity.navigateToMain(activity)
            }
            2 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val loader = (target as AdListenerHolder).listener
                // Listeners get the numeric AdError code together with the error's string form.
                loader.onAdFailedToShow(error.code, error.toString())
            }
            3 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val loader = (target as NativeAdListenerHolder).listener
                loader.onAdFailedToShow(error.code, error.toString())
            }
            4 -> {
                super.onAdFailedToShowFullScreenContent(error)
                val loader = (target as AdEventListenerHolder).listener
                loader.onAdFailedToShow(error.code, error.toString())
            }
            else -> {
                super.onAdFailedToShowFullScreenContent(error)
                val loader = (target as InterstitialListenerHolder).listener
                loader.onAdFailedToShow(error.code, error.toString())
            }
        }
    }

    override fun onAdShowedFullScreenContent() {
        when (kind) {
            0 -> {
                super.onAdShowedFullScreenContent()
                // Setting isAdShowing here makes AppOpenAdManager.onStart return early while the
                // ad is on screen; dismissal and show failure set it back to false.
                AdGlobalState.isAdShowing = true
                Analytics.logEvent("Open_Other_showed_content")
            }
            // For the splash screen, the shown ad is dropped from the activity as soon as it
            // appears.
            1 -> {
                (target as SplashActivity).appOpenAd = null
            }
            2 -> {
                super.onAdShowedFullScreenContent()
                val loader = (target as AdListenerHolder).listener
                loader.onAdOpened()
            }
            3 -> {
                super.onAdShowedFullScreenContent()
                val loader = (target as NativeAdListenerHolder).listener
                loader.onAdOpened()
            }
            4 -> {
                super.onAdShowedFullScreenContent()
                val loader = (target as AdEventListenerHolder).listener
                loader.onAdOpened()
            }
            else -> {
                super.onAdShowedFullScreenContent()
                val loader = (target as InterstitialListenerHolder).listener
                loader.onAdOpened()
            }
        }
    }

    /**
     * Kind 1 has no case here and falls to the else branch, which only calls super, as do kinds
     * above 5.
     */
    override fun onAdImpression() {
        when (kind) {
            0 -> {
                super.onAdImpression()
                Analytics.logEvent("Open_Other_Impr")
            }
            2 -> {
                super.onAdImpression()
                val loader = (target as AdListenerHolder).listener
                loader.onAdImpression()
            }
            3 -> {
                super.onAdImpression()
                val loader = (target as NativeAdListenerHolder).listener
                loader.onAdImpression()
            }
            4 -> {
                super.onAdImpression()
                val loader = (target as AdEventListenerHolder).listener
                loader.onAdImpression()
            }
            5 -> {
                super.onAdImpression()
                val loader = (target as InterstitialListenerHolder).listener
                loader.onAdImpression()
            }
            else -> super.onAdImpression()
        }
    }

    /**
     * Click handling mirrors onAdImpression: kind 1 and kinds above 5 only reach super.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                Analytics.logEvent("Open_Other_AdClicked")
            }
            2 -> {
                super.onAdClicked()
                val loader = (target as AdListenerHolder).listener
                loader.onAdClicked()
            }
            3 -> {
                super.onAdClicked()
                val loader = (target as NativeAdListenerHolder).listener
                loader.onAdClicked()
            }
            4 -> {
                super.onAdClicked()
                val loader = (target as AdEventListenerHolder).listener
                loader.onAdClicked()
            }
            5 -> {
                super.onAdClicked()
                val loader = (target as InterstitialListenerHolder).listener
                loader.onAdClicked()
            }
            else -> super.onAdClicked()
        }
    }
}
