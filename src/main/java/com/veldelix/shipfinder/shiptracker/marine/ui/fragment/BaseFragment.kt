package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import backpress.BackPressAction
import callbacks.BackPressCallback
import app.ads2.NetworkChecker
import ads.interstitial.InterstitialAdManager
import javax.inject.Inject
import nativeads.NativeAdLoader
import navigation.NavHelper
import prefs.PreferencesStore

abstract class BaseFragment(layoutResId: Int) : Hilt_BaseFragment(layoutResId) {
    lateinit var mContext: FragmentActivity

    @Inject
    lateinit var sharedPreferences: PreferencesStore

    @Inject
    lateinit var internetController: NetworkChecker

    @Inject
    lateinit var interstitialController: InterstitialAdManager

    @Inject
    lateinit var nativeAdController: NativeAdLoader

    // Detaches the native ad callback before leaving the screen.
    fun clearAdCallback() {
        nativeAdController.setCallback(null)
        navigateBack()
    }

    abstract fun navigateBack()

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        Handler(Looper.getMainLooper())
        // mContext is assigned only here; reading it before onCreate throws
        // UninitializedPropertyAccessException.
        mContext = requireActivity()
        // Tied to this fragment's lifecycle, so the dispatcher drops the callback once the
        // fragment is destroyed and it never outlives the screen.
        mContext.onBackPressedDispatcher.addCallback(this, BackPressAction(this, 1))
    }

    companion object {
        @JvmStatic
        fun addBackCallback(baseFragment: BaseFragment, backPressCallback: BackPressCallback?) {
            // Uses viewLifecycleOwner, so call only while a view exists. The callback is removed
            // when the view is destroyed.
            baseFragment.requireActivity().onBackPressedDispatcher
                .addCallback(baseFragment.viewLifecycleOwner, BackPressAction(backPressCallback, 2))
        }

        @JvmStatic
        fun navControllerOf(fragment: Fragment): NavController? {
            // Returns null for a detached fragment instead of resolving a controller, so callers
            // must null-check.
            return if (fragment.isAdded) {
                NavHelper.findNavController(fragment)
            } else null
        }
    }
}
