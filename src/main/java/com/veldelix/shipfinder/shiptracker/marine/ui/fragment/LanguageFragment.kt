/*
 * Language picker screen that, once its layout passes a check for required children, reads whether
 * it was opened from settings and which language is stored. It then loads a native ad into its ad
 * frame and lists the languages from NativeAdBinder in a RecyclerView. The done and back icons
 * share LanguageClickListener, with codes 0 and 1. Back handling depends on fromSetting: only a
 * picker opened from settings pops itself off the navigation stack.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import shared.AdGlobalState
import app.ads.LanguageAdapter
import nativeads.NativeAdLoader
import app.ads.binding.NativeAdBinder
import initializers.FragmentLazyInitializer
import app.listeners2.LanguageClickListener
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.veldelix.shipfinder.shiptracker.R
import com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment

class LanguageFragment : BaseNativeFragment(R.layout.f_language) {

    /**
     * Set from the isFromSetting argument in onViewCreated; it stays false when there are no
     * arguments or the key is absent, since Bundle.getBoolean defaults to false.
     */
    private var fromSetting: Boolean = false
    /**
     * Public and mutable, starting at "en" and overwritten in onViewCreated with the stored choice
     * before the list is shown.
     */
    var languageCode: String = "en"

    /**
     * Built on first access, which happens at the RecyclerView setup below; each use casts it to
     * LanguageAdapter, so FragmentLazyInitializer with code 3 must yield that type.
     */
    private val adapter by lazy(FragmentLazyInitializer(this, 3))

    override fun navigateBack() {
        // When not opened from settings, back does nothing here and the picker stays on screen.
        if (fromSetting) {
            BaseFragment.navController(this)?.popBackStack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(
            view,
            savedInstanceState
        )

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.adFrame
        // Views are checked in order with missingId advanced before each lookup; appBarLayout and
        // textView must exist but are not kept.
        val bannerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.adFrame)
        if (bannerContainer != null) {
            missingId = R.id.appBarLayout
            if (ViewBindings.findChildViewById<AppBarLayout>(view, R.id.appBarLayout) != null) {
                missingId = R.id.backLanguage
                val backLanguage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.backLanguage)
                if (backLanguage != null) {
                    missingId = R.id.doneLanguage
                    val doneLanguage = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.doneLanguage)
                    if (doneLanguage != null) {
                        missingId = R.id.languageRecyclerView
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.languageRecyclerView)
                        if (recyclerView != null) {
                            missingId = R.id.textView
                            if (ViewBindings.findChildViewById<MaterialTextView>(view, R.id.textView) != null) {
                                val arguments = arguments

                                if (arguments != null) {
                                    fromSetting = arguments.getBoolean("isFromSetting")
                                }

                                // Starts from the stored language, so done without a tap keeps it.
                                languageCode = preferences().sharedPreferences.getString("AppLanguageName", "en") ?: "en"

                                NativeAdLoader.loadAdInto(
                                    hostActivity(),
                                    getString(R.string.nativeAdLang),
                                    bannerContainer,
                                    preferences(),
                                    connectivity()
                                )

                                // A second native ad is preloaded with the reload unit only when
                                // reloadLanguageNative is set; it is not placed into any view
                                // here.
                                if (AdGlobalState.reloadLanguageNative) {
                                    NativeAdLoader.preloadAd(
                                        hostActivity(),
                                        getString(R.string.native_ad_lang_reload),
                                        preferences(),
                                        connectivity()
                                    )
                                }

                                // Done gets code 0 and back gets code 1 on the shared
                                // LanguageClickListener.
                                doneLanguage.setOnClickListener(LanguageClickListener(this, 0))

                                val manager = LinearLayoutManager(hostActivity())

                                recyclerView.layoutManager = manager
                                // A RecyclerView lays out no items without a layout manager, so
                                // the manager is set first, then the adapter, and only then is the
                                // language list submitted.
                                recyclerView.adapter = adapter as LanguageAdapter

                                (adapter as LanguageAdapter).submitList(
                                    NativeAdBinder.getLanguages()
                                )

                                backLanguage.setOnClickListener(LanguageClickListener(this, 1))
                                return
                            }
                        }
                    }
                }
            }
        }

        // Reached when any lookup fails; if only languageRecyclerView is missing, for example, the
        // message names that id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
}
