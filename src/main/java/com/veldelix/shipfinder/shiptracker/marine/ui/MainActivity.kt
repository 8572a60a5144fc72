/*
 * Picks the first screen at launch from global ad state and two stored preference flags, then
 * handles back presses and ad cleanup. onCreate inflates the layout, logs a launch event and takes
 * the controller from the nav_host fragment. When AdGlobalState.skipToHome is set and
 * NativeAdBinder.isVisible is false, it pops the stack and goes straight to the home graph.
 * Otherwise it clears isVisible and routes by the flags. onPause detaches the loader callback, and
 * onDestroy destroys any held native ad.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui

import app.ads.binding.NativeAdBinder
import analytics.Analytics
import android.os.Bundle
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import base.BaseActivity
import com.google.android.gms.ads.nativead.NativeAd
import com.veldelix.shipfinder.shiptracker.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.ActivityMainBinding
import shared.AdGlobalState
import utils.BundleUtils

/**
 * Hosts the navigation graph and picks the first screen at launch.
 */
@AndroidEntryPoint
class MainActivity : BaseActivity() {

    /**
     * Assigned in onCreate; calling handleBack before then throws because the property is still
     * uninitialized.
     */
    lateinit var navController: NavHostController

    /**
     * Lazy, so inflation happens on first access in onCreate, when layoutInflater can be used.
     */
    private val binding by lazy { ActivityMainBinding.inflate(layoutInflater) }

    override fun handleBack() {
        val current = navController.currentDestination?.id
        // Back does nothing on the home destination; anywhere else it pops the back stack.
        if (current != R.id.container_home) {
            navController.popBackStack()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        Analytics.logEvent("Home_Launch")
        navController = (supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment).navController as NavHostController

        // This shortcut returns before isVisible is reset below and before any flag-based routing.
        if (AdGlobalState.skipToHome && !NativeAdBinder.isVisible) {
            navController.popBackStack()
            navController.navigate(R.id.home_graph, null, null)
            return
        }
        NativeAdBinder.isVisible = false

        // Start routing: premium offer (online, not premium), its fallback, tutorial, or language.
        val pref = myPref.sharedPreferences
        val inAppShown = pref.getBoolean("isInAppPurchaseShow", false)
        val tutorialShown = pref.getBoolean("App_Tutorial", false)
        when {
            // With isInAppPurchaseShow true but no network, or a premium user, the next branch
            // runs instead and skips the premium graph.
            inAppShown && networkChecker.isConnected() && !myPref.isPremium() -> {
                val args = BundleUtils.toBundle(Pair("isFromMain", true))
                navController.navigate(R.id.premium_graph, args, null)
            }
            inAppShown -> {
                navController.navigate(R.id.action_skip_premium, null, null)
            }
            // The tutorial flag only matters when isInAppPurchaseShow is false.
            tutorialShown -> navController.navigate(
                R.id.tutorial_graph,
                null,
                null
            )
            else -> {
                // First run: the graph's start destination, the language screen, stays.
            }
        }


    }

    private var nativeAd: Any? = null

    override fun onDestroy() {
        (nativeAd as? NativeAd)?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /** setCallback(null) — detach the callback on pause. */
    override fun onPause() {
        nativeAdLoader.setCallback(null)
        super.onPause()
    }

    companion object {
        const val defaultValue = 0
    }
}
