/*
 * Loads a ship page named in the arguments into a WebView, shows its title, and runs interstitial
 * ad logic around back navigation. onViewCreated may load an interstitial, registers a back
 * handler and the back button, configures and loads the WebView, and preloads a native ad. The
 * back button calls moveBack. moveBack steps the page back and then either counts the press toward
 * the interstitial interval or shows a loaded ad, reporting through WebViewBackAdListener. Pages
 * opened with "isFromPrivacy" skip the ads and only pop the back stack.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import widgets.ProgressIndicatorBinding
import shared.AdGlobalState
import adconfig.BackPressAds
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.lifecycle.lifecycleScope
import nativeads.NativeAdLoader
import app.listeners.ClickDispatcher
import app.listeners.AdCloseDispatch
import app.listeners.DelayedAdRunnable
import app.listeners2.KeyEventWebViewClient
import app.listeners2.ProgressWebViewClient
import app.listeners2.WebViewFragmentCallback
import ads.interstitial.ScreenInterstitialCallback
import com.veldelix.shipfinder.shiptracker.R
import com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import analytics.Analytics

class WebViewFragment : com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment(R.layout.fragment_web_view) {


    private var binding: ProgressIndicatorBinding? = null
    /**
     * Taken from the "TypePos" argument, 0 by default, and handed to BackPressAds.show.
     */
    @JvmField var typePos: Int = 0
    /**
     * When set, going back pops the back stack with no ad.
     */
    private var isFromPrivacy: Boolean = false

    /**
     * Privacy pages pop directly. Other pages hand control to BackPressAds, with callback kinds 1
     * and 2 for its dialog and its interstitial.
     */
    override fun navigateBack() {
        if (isFromPrivacy) {
            BaseFragment.navController(this)?.popBackStack()
        } else
            BackPressAds.show(
                activity = hostActivity(),
                typePos = typePos,
                safePrefs = preferences(),
                canShowAds = canShowAds(),
                appState = connectivity(),
                screenDialog = WebViewFragmentCallback(this, 1),
                screenInterstitial = WebViewFragmentCallback(this, 2)
            )
    }

    /**
     * The WebView is destroyed before the base class tears down the view, and the binding is
     * nulled last.
     */
    override fun onDestroyView() {
        binding!!.let {
            val webView: WebView = it.webView
            webView.goBack()
            webView.destroy()
        }
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = ProgressIndicatorBinding.bind(view)
        Analytics.logEvent("WebView_Launch")

        binding?.apply {

            val manager = interstitialManager()
            val fragmentActivity = hostActivity()
            val interstitialEnabled = AdGlobalState.webViewInterstitialEnabled
            val interval = AdGlobalState.interstitialInterval
            if (!manager.adPolicy.isPremium() && interstitialEnabled) {
                val preferences = manager.adPolicy
                if (!preferences.isPremium()) {
                    // A value of -1 means no count is stored yet. With an interval of 3, a stored
                    // 3 or -1 loads the ad now, while a stored 1 does not.
                    val count = preferences.sharedPreferences.getInt("MAIN_INTERSTITIAL_KEY", -1)
                    if (count == -1 || count >= interval.toInt()) {
                        manager.loadAd(fragmentActivity)
                    }
                }
            }

            // Registers WebViewFragmentCallback kind 0 as this fragment's back handler.
            BaseFragment.addBackCallback(this@WebViewFragment, WebViewFragmentCallback(this@WebViewFragment, 0))

            backBtn.setOnClickListener(ClickDispatcher(this@WebViewFragment, 9))


            webView.apply {
                setLayerType(View.LAYER_TYPE_HARDWARE, null)
                settings.apply {
                    cacheMode = WebSettings.LOAD_DEFAULT
                    loadsImagesAutomatically = true
                    mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
                    javaScriptEnabled = true
                    domStorageEnabled = true
                    cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                    useWideViewPort = true
                    loadWithOverviewMode = true
                    textZoom = 100
                    setRenderPriority(WebSettings.RenderPriority.HIGH)
                    allowFileAccess = true
                    setSupportZoom(true)
                    builtInZoomControls = true
                    displayZoomControls = false
                }

                webViewClient = KeyEventWebViewClient()
            }

            // The title and URL come only from the arguments, so with no "ship_url" no page is
            // loaded.
            arguments?.let {
                isFromPrivacy = it.getBoolean("isFromPrivacy" , false)
                var link = it.getString("ship_url")
                typePos = it.getInt("TypePos", 0)
                val shipName = it.getString("ship_name")
                shipTitle.text = shipName
                link?.let { shipLink ->
                    webView.loadUrl(shipLink)
                }
            }

            (NativeAdLoader.nativeAds == null).let {
                    NativeAdLoader.preloadAd(
                        activity = hostActivity(),
                        adUnitId = getString(R.string.webview_native),
                        safePrefs = preferences(),
                        appState = connectivity()
                    )
            }
            // ProgressWebViewClient kind 1 replaces the KeyEventWebViewClient assigned above.
            webView.webViewClient = ProgressWebViewClient(binding!!, 1)
        }
    }

    /**
     * Ads may follow a back press: the back-press interstitial is enabled and the user is not
     * premium.
     */
    fun canShowAds(): Boolean = AdGlobalState.backPressInterstitialEnabled && !preferences().isPremium()

    /** The page's back button (ClickDispatcher kind 9): the same as a back press. */
    fun handleClick() {
        moveBack()
    }

    fun moveBack() {
        Analytics.logEvent("WebViewFragment_BackPress")
        // Privacy pages leave without ads.
        if (isFromPrivacy) {
            navigateBack()
            return
        }
        // The WebView steps back one page whatever the ad outcome below.
        binding!!.webView.goBack()
        val manager = interstitialManager()
        val fragmentActivity = hostActivity()
        val interstitialEnabled = AdGlobalState.backPressInterstitialEnabled
        val callback = WebViewBackAdListener(this)
        val interval = AdGlobalState.interstitialInterval
        val preferences = manager.adPolicy
        // Premium users, a disabled back-press interstitial, or a full-screen or other ad already
        // showing all skip the ad path. In those cases the listener is told at once that the ad
        // closed.
        if (!preferences.isPremium() && interstitialEnabled && !AdGlobalState.fullScreenShowing && !AdGlobalState.isAdShowing) {
            // Back presses are counted until the interstitial interval is reached
            var count = preferences.sharedPreferences.getInt("MAIN_INTERSTITIAL_KEY", -1)
            // With an interval of 3, a stored 1 becomes 2 and is passed on with no ad. A stored 2
            // becomes 3, which also starts an interstitial load for a later press. A stored -1 or
            // 3 skips this block and tries to show an ad.
            if (count != -1 && count < interval.toInt()) {
                count++
                if (count >= interval) {
                    manager.loadAd(fragmentActivity)
                    fragmentActivity.runOnUiThread(AdCloseDispatch(manager, count, 5))
                    callback.onAdClosed()
                    return
                }
                fragmentActivity.runOnUiThread(AdCloseDispatch(manager, count, 5))
                callback.onAdClosed()
                return
            }
            // An ad is shown only if one is already loaded. Otherwise the listener is told it
            // closed and a new load starts for next time.
            val ad = manager.interstitialAd
            if (ad != null) {
                ad.fullScreenContentCallback = ScreenInterstitialCallback(manager, callback, fragmentActivity, 1)
                if (AdGlobalState.showLoadingBeforeAd) {
                    try {
                        // The delay is configured in seconds, and multiplying by 1000 gives
                        // milliseconds for postDelayed.
                        manager.handler.postDelayed(
                            DelayedAdRunnable(manager, fragmentActivity, callback, 10),
                            AdGlobalState.loadingDelaySeconds * 1000
                        )
                        return
                    } catch (e: Exception) {
                        // If posting fails, hideAd is called and the ad is shown or skipped right
                        // away.
                        manager.hideAd(fragmentActivity)
                        manager.showOrSkip(fragmentActivity, callback)
                        return
                    }
                }
                manager.showOrSkip(fragmentActivity, callback)
                return
            }
            callback.onAdClosed()
            manager.loadAd(fragmentActivity)
            return
        }
        callback.onAdClosed()
    }

}
