/*
 * Shows the settings screen. It names the saved app language, places a native ad, hides the
 * upgrade row for premium users and wires six rows to SettingClickListener kinds 0 to 5. The
 * binding lives from onViewCreated to onDestroyView, and the non-null assertions below rely on it
 * being set at the top of onViewCreated.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import app.ads.binding.NativeAdBinder
import layouts.SettingBinding
import android.os.Bundle
import android.view.View
import com.veldelix.shipfinder.shiptracker.R
import com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment
import app.listeners2.SettingClickListener
import shared.AdGlobalState
import analytics.Analytics

class SettingFragment :  com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment(R.layout.fragment_setting) {

    private var binding: SettingBinding? = null

    override fun navigateBack() {
        BaseFragment.navController(this)?.popBackStack()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = SettingBinding.bind(view)

        // Matches the stored "AppLanguageName" code, or "en" when none is stored, against the
        // language list. With no match the index is -1 and the label keeps its layout text.
        val index = NativeAdBinder.languages.indexOfFirst {
            it.code == preferences().sharedPreferences.getString("AppLanguageName", "en")
        }
        if (index != -1) {
            binding?.languageTxt?.text = NativeAdBinder.languages[index].name
        }
        Analytics.logEvent("SettingFragment_Launch")
        // Passes AdGlobalState.settingNativeEnabled as the enabled flag, uses the setting native
        // unit under the "Setting" screen name, and keeps this ad out of the cache.
        configureAd(
            enabled = AdGlobalState.settingNativeEnabled,
            adFrame = binding!!.adClt,
            addToCache = false,
            unitId = getString(R.string.setting_native),
            screenName = "Setting"
        )

        // Premium users do not see the upgrade row, but its click listener is still attached
        // below.
        if (preferences().isPremium()) {
            binding!!.removeAdUpgradeClt.visibility = View.GONE
        }

        binding?.apply {
            removeAdUpgradeClt.setOnClickListener(SettingClickListener(this@SettingFragment, 0))
            moreApps.setOnClickListener(SettingClickListener(this@SettingFragment, 5))
            rateClt.setOnClickListener(SettingClickListener(this@SettingFragment, 4))
            privacyAppClt.setOnClickListener(SettingClickListener(this@SettingFragment, 1))
            featuredAppClt.setOnClickListener(SettingClickListener(this@SettingFragment, 2))
            shareAppClt.setOnClickListener(SettingClickListener(this@SettingFragment, 3))
        }

    }
}
