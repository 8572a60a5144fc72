/*
 * Full-screen callback that showWhenAllowed attaches. It logs each event under a Home_Screen or
 * WebView name, chosen by type. It keeps AdGlobalState.fullScreenShowing in step with the ad on
 * screen, and it clears the manager's ad once the ad is dismissed or fails to show.
 */
package ads.interstitial

import analytics.Analytics
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import interstitial.AdClosedListener
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.WebViewBackAdListener
import shared.AdGlobalState

class ScreenInterstitialCallback(
    val loader: InterstitialAdManager,
    val listener: AdClosedListener,
    val activity: FragmentActivity,
    // type 0 - Home_Screen interstitial,
    // anything else - WebView interstitial
    val type: Int
) : FullScreenContentCallback() {

    override fun onAdClicked() {
        // Type 0 logs the Home_Screen name; any other value logs the WebView name.
        if (type == 0) {
            super.onAdClicked()
            Analytics.logEvent("Inter_Home_Screen_ads_click")
        } else {
            super.onAdClicked()
            Analytics.logEvent("Inter_WebView_ads_click")
        }
    }

    override fun onAdDismissedFullScreenContent() {
        // Home screen: clear the ad, let the listener continue, then dismiss the loading helper
        // through hideAd.
        if (type == 0) {
            super.onAdDismissedFullScreenContent()
            AdGlobalState.fullScreenShowing = false
            loader.interstitialAd = null
            listener.onAdClosed()
            Analytics.logEvent("Inter_Home_Screen_close_click")
            loader.hideAd(activity)
        } else {
            super.onAdDismissedFullScreenContent()
            AdGlobalState.fullScreenShowing = false
            loader.interstitialAd = null
            // Any type other than 0 needs listener to be a WebViewBackAdListener, or this cast
            // throws ClassCastException.
            val webViewListener = listener as WebViewBackAdListener
            webViewListener.onAdClosed()
            // Only the WebView path starts loading the next ad after a dismiss.
            loader.loadAd(activity)
            Analytics.logEvent("Inter_WebView_close_click")
        }
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        if (type == 0) {
            super.onAdFailedToShowFullScreenContent(error)
            AdGlobalState.fullScreenShowing = false
            // Clearing the ad lets a later loadAd fetch a new one; neither type starts a reload on
            // failure.
            loader.interstitialAd = null
            listener.onAdClosed()
            Analytics.logEvent("Inter_Home_Screen_failed_click")
        } else {
            super.onAdFailedToShowFullScreenContent(error)
            AdGlobalState.fullScreenShowing = false
            loader.interstitialAd = null
            val webViewListener = listener as WebViewBackAdListener
            webViewListener.onAdClosed()
            Analytics.logEvent("Inter_WebView_failed_click")
        }
    }

    override fun onAdImpression() {
        if (type == 0) {
            super.onAdImpression()
            Analytics.logEvent("Inter_Home_Screen_ads_Impr")
        } else {
            super.onAdImpression()
            Analytics.logEvent("Inter_WebView_ads_Impr")
        }
    }

    override fun onAdShowedFullScreenContent() {
        if (type == 0) {
            super.onAdShowedFullScreenContent()
            // Set to true on show and to false on dismiss or failure, for both types.
            AdGlobalState.fullScreenShowing = true
            Analytics.logEvent("Inter_Home_Screen_show_click")
        } else {
            super.onAdShowedFullScreenContent()
            AdGlobalState.fullScreenShowing = true
            Analytics.logEvent("Inter_WebView_show_click")
        }
    }
}
