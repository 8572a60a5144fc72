/*
 * Provides the common base for screens. It receives injected preferences, connectivity,
 * interstitial and native-ad helpers, and in onCreate it registers a back-press handler tied to
 * the fragment's lifecycle. Subclasses implement navigateBack, which clearAdCallback calls after
 * detaching the native ad loader's callback. Companion helpers register a further back-press
 * handler scoped to the view lifecycle, and look up a NavController only while the fragment is
 * added.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import backpress.BackPressAction
import functions.BackPressCallback
import app.ads2.NetworkChecker
import ads.interstitial.InterstitialAdManager
import javax.inject.Inject
import nativeads.NativeAdLoader
import androidx.navigation.fragment.NavHostFragment
import prefs.PreferencesStore

abstract class BaseFragment(layoutResId: Int) : Hilt_BaseFragment(layoutResId) {
    /**
     * Assigned in onCreate, so reading it any earlier throws an uninitialized-property exception.
     */
    lateinit var mContext: FragmentActivity

    /**
     * Hilt fills these injected lateinit fields when the fragment attaches, so they are usable
     * from onCreate onward.
     */
    @Inject
    lateinit var injectedDependency: PreferencesStore

    @Inject
    lateinit var networkChecker: NetworkChecker

    @Inject
    lateinit var interstitialAdManager: InterstitialAdManager

    @Inject
    lateinit var nativeAdLoader: NativeAdLoader

    // Detaches the native ad callback before leaving the screen.
    fun clearAdCallback() {
        nativeAdLoader.setCallback(null)
        navigateBack()
    }

    abstract fun navigateBack()

    /** The activity this fragment is attached to (throws when detached). */
    fun hostActivity(): FragmentActivity = requireActivity()

    /** The app's settings store (injected). */
    fun preferences(): PreferencesStore = injectedDependency

    /** The shared connectivity check (injected). */
    fun connectivity(): NetworkChecker = networkChecker

    /** The shared interstitial manager (injected). */
    fun interstitialManager(): InterstitialAdManager = interstitialAdManager

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Handler(Looper.getMainLooper())
        mContext = requireActivity()
        // Using the fragment as lifecycle owner makes the dispatcher drop this callback when the
        // fragment is destroyed. A subclass that adds its own callback after super.onCreate takes
        // priority, because the most recently added enabled callback handles the press first.
        mContext.onBackPressedDispatcher.addCallback(this, BackPressAction(this, 1))
    }

    companion object {
        @JvmStatic
        fun addBackCallback(baseFragment: BaseFragment, backPressCallback: BackPressCallback?) {
            // viewLifecycleOwner throws outside the onCreateView to onDestroyView window, so this
            // must be called while the view exists; the callback is removed when the view is
            // destroyed.
            baseFragment.requireActivity().onBackPressedDispatcher
                .addCallback(baseFragment.viewLifecycleOwner, BackPressAction(backPressCallback, 2))
        }

        @JvmStatic
        fun navController(fragment: Fragment): NavController? {
            // Returns null rather than throwing when the fragment is not added, so callers can
            // skip navigation safely.
            return if (fragment.isAdded) {
                NavHostFragment.findNavController(fragment)
            } else null
        }
    }
}
