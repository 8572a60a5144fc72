/*
 * Loads native ads through AdMob and places them into a LinearLayout. An instance keeps one held
 * ad and a canLoad gate: loadNativeAd fills them, NativeAdListener resets them on failure, and
 * showNativeAd uses the held ad and starts the next request. The companion keeps a second,
 * process-wide slot, nativeAds, with its own preloading flag, used by preloadAd and loadAdInto.
 * Both paths end in inflateNativeAd, which builds the ad view and swaps it into the frame.
 */
package nativeads

import com.veldelix.shipfinder.shiptracker.R
import analytics.Analytics
import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import app.ads2.NativeAdCallback
import app.ads2.NetworkChecker
import app.ads2.TaskCallbackHandler
import app.ads.binding.NativeAdBinder
import app.binding.NativeAdBinding
import app.binding.NativeAdLayoutBinding
import androidx.viewbinding.ViewBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import functions.Callback
import prefs.PreferencesStore
import androidx.viewbinding.ViewBindings

class NativeAdLoader(private val internetController: NetworkChecker, val preferences: PreferencesStore) {
    /**
     * Holds at most one ad waiting to be shown; while it is non-null, loadNativeAd makes no new
     * request.
     */
    var nativeAd: NativeAd? = null
    /**
     * Set false when a request starts, so overlapping requests are refused; the failure listener
     * sets it back to true.
     */
    var canLoad: Boolean = true

    /**
     * Receives onAdFailed when a load fails without a retry, and onReplaced when setCallback
     * installs another callback.
     */
    var adCallback: NativeAdCallback? = null
    fun loadNativeAd(
        activity: FragmentActivity,
        preload: Boolean,
        admobKey: String,
        retryOnFailure: Boolean,
        adName: String
    ) {
        try {
            // All five conditions must hold. Premium users, offline devices, a held ad, a request
            // in flight, or preload false each mean no request. Every call made while a request is
            // pending is ignored.
            if (preload && !preferences.isPremium() && nativeAd == null && internetController.isConnected() && canLoad) {
                // Cleared before the request so that a second call made before AdMob answers sees
                // the gate closed.
                canLoad = false
                Analytics.logEvent("Native_" + adName + "_called")

                val adLoaderBuilder = AdLoader.Builder(activity, admobKey)
                // The loaded ad is passed to TaskCallbackHandler, which gets this loader, the ad
                // name and the activity.
                adLoaderBuilder.forNativeAd(TaskCallbackHandler(this, adName, activity))
                adLoaderBuilder.withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
                )

                // The listener gets the same arguments so that a failure can retry with the same
                // ad unit and name.
                adLoaderBuilder.withAdListener(NativeAdListener(this, adName, activity, retryOnFailure, preload, admobKey)).build()
                    .loadAd(AdRequest.Builder().build())
            }
        } catch (_: Exception) {
        }
    }

    fun showNativeAd(
        activity: FragmentActivity,
        preload: Boolean,
        admobKey: String,
        adFrame: LinearLayout,
        retryOnFailure: Boolean,
        hasPro: Boolean,
        fromScreen: String,
        onAdShown: (Any?) -> Unit
    ) {
        // Without preload, or for premium users, no held ad is shown; the call only passes on to
        // loadNativeAd.
        if (!preload || preferences.isPremium()) {
            loadNativeAd(activity, preload, admobKey, retryOnFailure, fromScreen)
            return
        }
        // A local copy lets the null check smart-cast the mutable property.
        val ad = nativeAd
        if (ad != null) {
            try {
                inflateNativeAd(activity, adFrame, /* any = */ ad, hasPro)
                onAdShown.invoke(ad)
                // Cleared only after a successful inflate and callback, so each held ad is shown
                // once. If inflating throws, the ad stays held for the next call.
                nativeAd = null
                // With retryOnFailure, showing an ad also starts loading the next one, because the
                // slot is now empty.
                if (retryOnFailure) {
                    loadNativeAd(activity, preload, admobKey, retryOnFailure, fromScreen)
                }
            } catch (_: Exception) {
            }
        } else loadNativeAd(activity, preload, admobKey, retryOnFailure, fromScreen)
    }

    fun setCallback(callback: NativeAdCallback?) {
        // The outgoing callback is told first, so it knows it will get no further events.
        adCallback?.onReplaced()
        adCallback = callback
    }

    companion object {
        /** Native ad preloaded for the next screen (preloadAd), taken by loadAdInto. */
        @JvmStatic
        var nativeAds: NativeAd? = null

        /** A preloadAd request is pending. */
        private var preloading = false

        /**
         * Preloads one native ad of [adUnitId] into [nativeAds] for a later screen: only for a user
         * without the remove-ads purchase, while online, and when none is held or pending.
         */
        @JvmStatic
        fun preloadAd(activity: Activity, adUnitId: String, safePrefs: PreferencesStore, appState: NetworkChecker) {
            // The public form passes no onLoaded callback; the result only lands in nativeAds.
            preloadAd(activity, adUnitId, safePrefs, appState, null)
        }

        private fun preloadAd(
            activity: Activity,
            adUnitId: String,
            safePrefs: PreferencesStore,
            appState: NetworkChecker,
            onLoaded: ((NativeAd?) -> Unit)?
        ) {
            // In each refused case, onLoaded still runs at once with the current nativeAds. For
            // example, loadAdInto with no held ad while another preload is pending gets null and
            // shows nothing.
            if (safePrefs.isPremium() || !appState.isConnected() || nativeAds != null || preloading) {
                onLoaded?.invoke(nativeAds)
                return
            }
            // Set before the request so that a second call made during the load takes the refused
            // branch.
            preloading = true
            try {
                AdLoader.Builder(activity, adUnitId)
                    .forNativeAd { ad ->
                        preloading = false
                        // The ad is stored even when onLoaded shows it. The show lambda then
                        // clears nativeAds again because the two are the same instance.
                        nativeAds = ad
                        onLoaded?.invoke(ad)
                    }
                    .withAdListener(object : com.google.android.gms.ads.AdListener() {
                        override fun onAdFailedToLoad(loadAdError: com.google.android.gms.ads.LoadAdError) {
                            // Clearing the flag on failure lets a later call try again; nativeAds
                            // stays null.
                            preloading = false
                            onLoaded?.invoke(null)
                        }
                    })
                    .withNativeAdOptions(NativeAdOptions.Builder().build())
                    .build()
                    .loadAd(AdRequest.Builder().build())
            } catch (_: Exception) {
                // If building or starting the loader throws, the flag is cleared so that later
                // preloads are not blocked; onLoaded is not called.
                preloading = false
            }
        }

        /**
         * Shows a native ad in [container]: the preloaded one when there is one, otherwise one
         * loaded now. Premium users and offline screens get the container hidden instead.
         */
        @JvmStatic
        fun loadAdInto(
            activity: Activity,
            adUnitId: String,
            container: LinearLayout,
            safePrefs: PreferencesStore,
            appState: NetworkChecker
        ) {
            // Hiding and emptying the container also removes an ad view that an earlier call put
            // there.
            if (safePrefs.isPremium() || !appState.isConnected()) {
                container.visibility = View.GONE
                container.removeAllViews()
                return
            }
            // The activity checks stop inflation into a screen that closed while the ad was
            // loading.
            val show: (NativeAd?) -> Unit = { ad ->
                if (ad != null && !activity.isFinishing && !activity.isDestroyed) {
                    // The held ad is used once; the next screen loads its own.
                    if (nativeAds === ad) nativeAds = null
                    try {
                        // Always uses the NativeAdBinding layout (hasPro true); exceptions are
                        // swallowed so that a failed inflate leaves the container as it was.
                        inflateNativeAd(activity, container, ad, true)
                    } catch (_: Exception) {
                    }
                }
            }
            val held = nativeAds
            // The held ad is shown at once; if there is none, a preload runs with show as its
            // callback.
            if (held != null) show(held) else preloadAd(activity, adUnitId, safePrefs, appState, show)
        }

        @JvmStatic
        fun inflateNativeAd(activity: Activity, layout: LinearLayout, any: Any?, hasPro: Boolean) {
            // A value that is not a NativeAd, null included, leaves the layout unchanged.
            if (any is NativeAd) {
                val binding: ViewBinding = if (hasPro) {
                    NativeAdBinding.inflate(LayoutInflater.from(activity), null)
                } else run {
                    // The small layout is bound by hand: each required child is looked up in turn,
                    // and the first one missing stops the chain.
                    val view = LayoutInflater.from(activity).inflate(R.layout.native_ad_small, null, false)
                    // Binds the required child views; the last id tried names the one that is missing
                    var id = R.id.ad_app_icon
                    val imageView = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.ad_app_icon)
                    if (imageView != null) {
                        id = R.id.ad_body
                        val firstTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ad_body)
                        if (firstTextView != null) {
                            id = R.id.ad_call_to_action
                            val button = ViewBindings.findChildViewById<MaterialButton>(view, R.id.ad_call_to_action)
                            if (button != null) {
                                id = R.id.ad_headline
                                val secondTextView = ViewBindings.findChildViewById<MaterialTextView>(view, R.id.ad_headline)
                                if (secondTextView != null) {
                                    // The root of native_ad_small is cast to RelativeLayout; any
                                    // other root type makes this cast throw.
                                    val root = view as RelativeLayout
                                    id = R.id.customAdView
                                    val adView = ViewBindings.findChildViewById<NativeAdView>(view, R.id.customAdView)
                                    if (adView != null) {
                                        id = R.id.lytAdRow
                                        // lytAdRow, lytAdText and rlAdContent must be present but
                                        // are not passed to the binding.
                                        if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.lytAdRow) != null) {
                                            id = R.id.lytAdText
                                            if (ViewBindings.findChildViewById<LinearLayout>(view, R.id.lytAdText) != null) {
                                                id = R.id.rlAdContent
                                                if (ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlAdContent) != null) {
                                                    return@run NativeAdLayoutBinding(root, imageView, firstTextView, button, secondTextView, adView)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // id holds the first child not found. For example, if ad_body is missing, id
                    // is still R.id.ad_body and the message names that resource.
                    val resourceName = view.resources.getResourceName(id)
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                try {
                    // A root already attached elsewhere is detached by emptying its parent,
                    // because a view with a parent cannot be added again.
                    if ((binding.root.parent) != null) {
                        val parent = binding.root.parent as ViewGroup
                        parent.removeAllViews()
                    }
                } catch (_: Exception) {
                }

                // Fills the binding's views from the ad; hasPro tells the binder which of the two
                // binding types it has.
                NativeAdBinder.populateNativeAdView(any, binding, hasPro)
                layout.visibility = View.VISIBLE
                try {
                    // The old content is cleared first, so the frame holds only this ad view.
                    layout.removeAllViews()
                } catch (_: Exception) {
                }
                layout.addView(binding.root)
            }
        }
    }
}
