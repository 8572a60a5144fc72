/*
 * Home screen fragment that checks its layout for a fixed set of child views, binds them, starts
 * ad work and routes taps on a grid of views through HomeClickListener by integer code. onCreate
 * fills the NativeAdBinder.pendingAds list once with six ShipModelData entries, and openShipDetail
 * later reads one entry from it by index to build navigation arguments. showWithAds decides
 * whether a navigation goes straight through or waits on the interstitial manager, handing
 * HomeAdClosedListener the destination and bundle. navigateBack replaces the usual back action
 * with a non-cancelable exit dialog that carries its own native ad and two buttons.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import alert.SimpleAlertDialog
import analytics.Analytics
import app.binding.ImageGridBinding
import shared.AdGlobalState
import nativeads.NativeAdLoader
import app.ads.binding.NativeAdBinder
import dialogs.DialogBuilder
import holders.FourViewBinding
import app.listeners2.HomeClickListener
import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.lifecycle.ProcessLifecycleOwner

import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.veldelix.shipfinder.shiptracker.MyApp
import com.veldelix.shipfinder.shiptracker.R
import com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment
import com.veldelix.shipfinder.shiptracker.marine.model.ShipModelData

class HomeFragment : BaseNativeFragment(R.layout.f_home) {

    /**
     * Holds the view binding only between onViewCreated and onDestroyView; it is null before the
     * view exists and after the view is torn down, so code outside that window must not use it.
     */
    private var _binding: ImageGridBinding? = null
    /**
     * Assigned only in navigateBack when the exit dialog is built; reading it before the first
     * back press throws UninitializedPropertyAccessException.
     */
    lateinit var mDialogAlert: SimpleAlertDialog
    /**
     * Wraps the exit dialog's root, banner container, cancel button and exit button; like
     * mDialogAlert it is set only in navigateBack, and each back press replaces it with a fresh
     * inflation.
     */
    lateinit var mExitDialogBinding: FourViewBinding

    override fun navigateBack() {
        // The event is logged before inflation, so it is recorded even when the layout check below
        // throws.
        Analytics.logEvent("Bottom_exit_launch")

        // Inflated with no parent and attachToRoot false, so the dialog, not a view group in this
        // screen, becomes its host.
        val view = layoutInflater.inflate(R.layout.exit_dialog_f, null, false)

        // Id of the view being looked up, reported if it is missing
        var missingId = R.id.bannerContainer
        // Each required child is looked up in order, and missingId is moved to the next id just
        // before that lookup, so when a lookup fails missingId names the first absent view; for
        // example, if bannerContainer and content exist but cancel does not, missingId is
        // R.id.cancel when the chain falls through.
        val bannerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.content
            if (ViewBindings.findChildViewById<TextView>(view, R.id.content) != null) {
                missingId = R.id.cancel
                val cancel = ViewBindings.findChildViewById<MaterialButton>(view, R.id.cancel)
                if (cancel != null) {
                    missingId = R.id.v
                    if (ViewBindings.findChildViewById<TextView>(view, R.id.v) != null) {
                        missingId = R.id.exit
                        val exit = ViewBindings.findChildViewById<MaterialButton>(view, R.id.exit)
                        if (exit != null) {
                            // The cast requires the root of exit_dialog_f to be a
                            // ConstraintLayout, or a ClassCastException is thrown here; the
                            // content and v text views are only checked for presence and are not
                            // stored.
                            mExitDialogBinding = FourViewBinding(view as ConstraintLayout, bannerContainer, cancel, exit)

                            // A view can have only one parent, so any existing parent is cleared
                            // before the dialog takes the view; removeAllViews drops every child
                            // of that parent, not just this root.
                            if ((mExitDialogBinding.root as ConstraintLayout).parent != null) {
                                val parent = (mExitDialogBinding.root as ConstraintLayout).parent
                                (parent as ViewGroup).removeAllViews()
                            }

                            val builder = DialogBuilder(hostActivity())

                            val params = builder.params
                            params.cancelable = false
                            params.view = mExitDialogBinding.root as ConstraintLayout

                            mDialogAlert = builder.create()
                            mDialogAlert.show()

                            // Whether the exit native ad is shown is controlled by
                            // AdGlobalState.showExitNative, passed as the second argument; the ad
                            // goes into the banner container found above.
                            showNativeAd(mExitDialogBinding.first as LinearLayout, AdGlobalState.showExitNative)

                            (mExitDialogBinding.second as MaterialButton).setOnClickListener(HomeClickListener(this, 2))
                            (mExitDialogBinding.third as MaterialButton).setOnClickListener(HomeClickListener(this, 0))
                            // Returning here skips the throw below; cancel was given code 2 and
                            // exit code 0, and neither value is reused by the home grid listeners.
                            return
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null; the NullPointerException message carries
        // the full resource name of the first missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val context = hostActivity()

        // pendingAds lives on NativeAdBinder rather than on this fragment, so it outlasts each
        // fragment instance; the isEmpty check stops a recreated fragment from appending a second
        // set of six entries.
        val list = NativeAdBinder.pendingAds

        if (list.isEmpty()) {
            // Insertion order fixes the indexes openShipDetail uses: 0 global, 1 routes, 2
            // refineries, 3 analytics, 4 travel, 5 fuel, each paired with a NativeAdBinder value.
            list.add(
                ShipModelData(
                    context.getString(R.string.features_global),
                    NativeAdBinder.currentName
                )
            )
            list.add(
                ShipModelData(
                    context.getString(R.string.features_routes),
                    NativeAdBinder.currentDisplayName
                )
            )
            list.add(
                ShipModelData(
                    context.getString(R.string.features_refineries),
                    NativeAdBinder.currentCode
                )
            )
            list.add(
                ShipModelData(
                    context.getString(R.string.features_analytics),
                    NativeAdBinder.lastName
                )
            )
            list.add(
                ShipModelData(
                    context.getString(R.string.features_travel),
                    NativeAdBinder.lastCode
                )
            )
            list.add(
                ShipModelData(
                    context.getString(R.string.features_fuel),
                    NativeAdBinder.lastDisplayName
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view hierarchy be collected while the fragment
        // instance stays alive, and marks the binding as no longer valid.
        _binding = null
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
        var missingId = R.id.bannerContainer
        // Same lookup chain as the exit dialog. imageThree and shipsLayout must
        // exist but are not kept in the binding.
        val bannerContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.bannerContainer)
        if (bannerContainer != null) {
            missingId = R.id.cardLayout
            val cardLayout = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.cardLayout)
            if (cardLayout != null) {
                missingId = R.id.imageOne
                val imageOne = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageOne)
                if (imageOne != null) {
                    missingId = R.id.imageTwo
                    val imageTwo = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageTwo)
                    if (imageTwo != null) {
                        missingId = R.id.imageThree
                        if (ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageThree) != null) {
                            missingId = R.id.imageFour
                            val imageFour = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.imageFour)
                            if (imageFour != null) {
                                missingId = R.id.imageFive
                                val imageFive = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageFive)
                                if (imageFive != null) {
                                    missingId = R.id.shipsLayout
                                    if (ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.shipsLayout) != null) {
                                        missingId = R.id.imageSix
                                        val imageSix = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageSix)
                                        if (imageSix != null) {
                                            missingId = R.id.imageSeven
                                            val imageSeven = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageSeven)
                                            if (imageSeven != null) {
                                                missingId = R.id.imageEight
                                                val imageEight = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.imageEight)
                                                if (imageEight != null) {
                                                    missingId = R.id.textOne
                                                    // textOne must be a ShapeableImageView in the
                                                    // layout, or a ClassCastException follows when it is
                                                    // used as one.
                                                    val textOne = ViewBindings.findChildViewById<ShapeableImageView>(view, R.id.textOne)
                                                    if (textOne != null) {
                                                        // The root cast requires the root of f_home to be a
                                                        // ConstraintLayout.
                                                        _binding = ImageGridBinding(
                                                            view as ConstraintLayout,
                                                            bannerContainer,
                                                            cardLayout,
                                                            imageOne,
                                                            imageTwo,
                                                            imageFour,
                                                            imageFive,
                                                            imageSix,
                                                            imageSeven,
                                                            imageEight,
                                                            textOne
                                                        )

                                                        Analytics.logEvent("HomeFragment_Launch")

                                                        val myApp = MyApp.appContext as MyApp

                                                        // isAppOpenAdded is a flag on the application
                                                        // object, so the app-open observer is registered at
                                                        // most once per process however often this view is
                                                        // created; the flag is set before addObserver, so a
                                                        // failed registration is not retried.
                                                        if (AdGlobalState.appOpenEnabled && !myApp.isAppOpenAdded) {
                                                            myApp.isAppOpenAdded = true
                                                            val appOpenManager = myApp.appOpenManagerNew
                                                            appOpenManager.appClass = myApp

                                                            try {
                                                                ProcessLifecycleOwner
                                                                    .get()
                                                                    .lifecycle
                                                                    .addObserver(appOpenManager)
                                                            } catch (e: Exception) {
                                                                // A failure to register is printed and swallowed, so
                                                                // the rest of the home setup still runs.
                                                                e.printStackTrace()
                                                            }
                                                        }

                                                        val interstitialAdManager = interstitialManager()
                                                        val activity = hostActivity()

                                                        // The interstitial is requested only when
                                                        // interstitials are enabled and the connection
                                                        // reports connected; showWithAds later checks
                                                        // interstitialAd to choose its path.
                                                        if (AdGlobalState.interstitialEnabled &&
                                                            interstitialAdManager.connection.isConnected()
                                                        ) {
                                                            interstitialAdManager.loadAd(activity)
                                                        }

                                                        // _binding was assigned earlier in this same call,
                                                        // so the non-null assertion holds here.
                                                        val binding = _binding!!

                                                        // The home native ad is loaded into the binding's
                                                        // container layout using the native_ad unit string,
                                                        // with preferences and connectivity passed through
                                                        // to the loader.
                                                        NativeAdLoader.loadAdInto(
                                                            hostActivity(),
                                                            getString(R.string.native_ad),
                                                            binding.containerLayout,
                                                            preferences(),
                                                            connectivity()
                                                        )

                                                        // Each grid view gets a different code, 1 or 3 to
                                                        // 10, which HomeClickListener receives together with
                                                        // this fragment.
                                                        binding.imageFour.setOnClickListener(HomeClickListener(this, 3))
                                                        binding.cardLayout.setOnClickListener(HomeClickListener(this, 4))
                                                        binding.imageOne.setOnClickListener(HomeClickListener(this, 5))
                                                        binding.imageEight.setOnClickListener(HomeClickListener(this, 6))
                                                        binding.imageThree.setOnClickListener(HomeClickListener(this, 7))
                                                        binding.imageSix.setOnClickListener(HomeClickListener(this, 8))
                                                        binding.imageTwo.setOnClickListener(HomeClickListener(this, 9))
                                                        binding.imageFive.setOnClickListener(HomeClickListener(this, 10))
                                                        binding.imageSeven.setOnClickListener(HomeClickListener(this, 1))
                                                        return
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Same failure path as navigateBack: with every view present except imageSix, for example,
        // missingId is R.id.imageSix and its resource name ends the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * i indexes pendingAds as filled in onCreate, so it must be 0 to 5; any other value throws
     * IndexOutOfBoundsException. The same i is sent as TypePos beside the entry's url and name, so
     * i = 2 sends the refineries entry with position 2.
     */
    fun openShipDetail(i: Int) {
        val bundle = bundleOf(
            "ship_url" to
                    NativeAdBinder.pendingAds[i].url,

            "ship_name" to
                    NativeAdBinder.pendingAds[i].name,

            "TypePos" to i
        )

        showWithAds(
            R.id.featureGridFragment,
            AdGlobalState.interstitialEnabled,
            bundle
        )
    }

    /**
     * Navigates to destId with bundle, going through the interstitial manager unless contentShown
     * is set; showAd is only forwarded to showWhenAllowed.
     */
    fun showWithAds(
        destId: Int,
        showAd: Boolean,
        bundle: Bundle?
    ) {
        val interstitialAdManager = interstitialManager()

        // When contentShown is true, the flag is reset and navigation happens at once without
        // touching the ad; because of the reset, the next call goes through the ad path again.
        if (interstitialAdManager.contentShown) {
            interstitialAdManager.contentShown = false
            // Navigation is skipped when navController returns null.
            BaseFragment.navController(this)?.navigate(destId, bundle, null)
            return
        }

        // With an ad already loaded, the close listener is built with 0, and without one it is
        // built with 1; both paths call showWhenAllowed with the same activity and showAd, so that
        // trailing value is the only difference.
        if (interstitialAdManager.interstitialAd != null) {
            interstitialAdManager.showWhenAllowed(
                hostActivity(),
                showAd,
                HomeAdClosedListener(this, destId, bundle, 0)
            )
            return
        }

        interstitialAdManager.showWhenAllowed(
            hostActivity(),
            showAd,
            HomeAdClosedListener(this, destId, bundle, 1)
        )
    }
}
