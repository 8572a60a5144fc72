/*
 * Shows one native ad per fragment. configureAd records the container, unit id, screen name and
 * cache choice, marks the fragment active and calls refreshAd, and onResume calls refreshAd again.
 * refreshAd hides and empties the container when ads are disabled, the user is premium or the
 * device is offline; it also skips when an ad is already held or a request is pending, and
 * otherwise asks nativeAdLoader to fill the container and stores the delivered ad. onPause
 * detaches the loader callback, and onDestroy deactivates the fragment and destroys both held ads.
 * showNativeAd is a separate path that requests only while no cached ad exists and calls itself
 * again from the loader callback.
 */
package com.veldelix.shipfinder.shiptracker.ads.base

import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.google.android.gms.ads.nativead.NativeAd

abstract class BaseNativeFragment(@LayoutRes layout: Int) : Hilt_BaseNativeFragment(layout) {

    private var isLoading = false
    private var adEnabled = false
    private var useCache = false
    private var adContainer: LinearLayout? = null
    private var screenName = ""
    private var adUnitId = ""
    private var adRequested = false
    /**
     * Stored as Any? and cast to NativeAd only on destroy; once non-null, refreshAd stops
     * requesting for this fragment.
     */
    private var nativeAd: Any? = null
    private var cachedNativeAd: Any? = null
    /**
     * refreshAd returns at once while this is false, so onResume does nothing before configureAd
     * runs or after onDestroy.
     */
    private var isActive = false

    override fun onResume() {
        super.onResume()
        refreshAd()
    }

    final override fun onDestroy() {
        isActive = false
        (nativeAd as? NativeAd)?.destroy()
        nativeAd = null
        (cachedNativeAd as? NativeAd)?.destroy()
        cachedNativeAd = null
        super.onDestroy()
    }

    override fun onPause() {
        // Detaches the loader callback so a load that finishes while paused doesn't run this
        // fragment's lambdas; the pending flag goes with it, so onResume can request again.
        nativeAdLoader.setCallback(null)
        isLoading = false
        super.onPause()
    }

    fun showNativeAd(adFrame: LinearLayout, canDisplay: Boolean) {
        if (canDisplay && !preferences().isPremium() && networkChecker.isConnected()) {
            // After onAdShown stores an ad, later calls only return and leave the frame as it is.
            if (cachedNativeAd == null) {
                nativeAdLoader.setCallback { showNativeAd(adFrame, canDisplay) }
                nativeAdLoader.showNativeAd(
                    hostActivity(),
                    canDisplay,
                    adUnitId,
                    adFrame,
                    retryOnFailure = false,
                    hasPro = true,
                    fromScreen = screenName,
                    onAdShown = { ad -> cachedNativeAd = ad }
                )
            }
            // Returns whether or not a request was made, so only the failed display conditions
            // reach the hiding below.
            return
        }
        adFrame.visibility = View.GONE
        adFrame.removeAllViews()
    }


    fun configureAd(
        enabled: Boolean,
        adFrame: LinearLayout,
        addToCache: Boolean,
        unitId: String,
        screenName: String
    ) {
        adEnabled = enabled
        adRequested = true
        adContainer = adFrame
        useCache = addToCache
        this.screenName = screenName
        adUnitId = unitId
        // Must be set before refreshAd, which would otherwise return without loading.
        isActive = true
        refreshAd()
    }

    // Loads the ad into the configured container once, or hides the container when ads can't be shown.
    fun refreshAd() {
        if (!isActive)
            return
        adContainer?.let {
            if (!adEnabled || preferences().isPremium() || !networkChecker.isConnected()) {
                it.visibility = View.GONE
                it.removeAllViews()
                return
            }
            if (nativeAd != null) {
                return
            }
        } ?: return
        // Blocks a second request while one is pending. The loader callback or onPause clears the flag.
        if (isLoading)
            return
        isLoading = true
        // This callback only clears the pending flag, so a later onResume or configureAd can try
        // again if no ad was stored.
        nativeAdLoader.setCallback { isLoading = false }
        // The let block above returns when adContainer is null, so the non-null assertion holds
        // here.
        nativeAdLoader.showNativeAd(
            hostActivity(),
            adEnabled,
            adUnitId,
            adContainer!!,
            adRequested,
            useCache,
            screenName,
            { ad -> nativeAd = ad }
        )
    }
}
