package nativeads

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
import bindings.NativeAdHolder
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
import views.ViewBindings

class NativeAdLoader(private val internetController: NetworkChecker, val preferences: PreferencesStore) {
    var nativeAd: NativeAd? = null
    var canLoad: Boolean = true

    var adCallback: NativeAdCallback? = null
    fun loadNativeAd(
        activity: FragmentActivity,
        preload: Boolean,
        admobKey: String,
        retryOnFailure: Boolean,
        adName: String
    ) {
        try {
            // Nothing is requested unless preload is set, ads are not disabled, no ad is held, the
            // network is up and no request is pending.
            if (preload && !preferences.isAdFree() && nativeAd == null && internetController.isConnected() && canLoad) {
                // This is cleared before the request starts, so repeated calls cannot start a
                // second load until the listener resets it on failure.
                canLoad = false
                Analytics.logEvent("Native_" + adName + "_called")

                val adLoaderBuilder = AdLoader.Builder(activity, admobKey)
                adLoaderBuilder.forNativeAd(TaskCallbackHandler(this, adName, activity))
                adLoaderBuilder.withNativeAdOptions(
                    NativeAdOptions.Builder()
                        .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                        .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_LEFT).build()
                )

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
        onAdShown:Callback
    ) {
        // This branch never shows an ad; it only hands the arguments to loadNativeAd.
        if (!preload || preferences.isAdFree()) {
            loadNativeAd(activity, preload, admobKey, retryOnFailure, fromScreen)
            return
        }
        // A local copy lets the null check hold even though nativeAd is a mutable property.
        val ad = nativeAd
        if (ad != null) {
            try {
                inflateNativeAd(activity, adFrame, /* any = */ ad, hasPro)
                onAdShown.invoke(ad)
                // The shown ad is dropped so it is not shown twice and so the next load passes the
                // nativeAd == null check.
                nativeAd = null
                if (retryOnFailure) {
                    // This requests the next ad right after one is shown, so a later call has one
                    // ready.
                    loadNativeAd(activity, preload, admobKey, retryOnFailure, fromScreen)
                }
            } catch (_: Exception) {
            }
        } else loadNativeAd(activity, preload, admobKey, retryOnFailure, fromScreen)
    }

    /**
     * The previous callback is told it was replaced before it stops receiving events.
     */
    fun setCallback(callback: NativeAdCallback) {
        adCallback?.onReplaced()
        adCallback = callback
    }

    companion object {
        @JvmStatic
        fun inflateNativeAd(activity: Activity, layout: LinearLayout, any: Any?, hasPro: Boolean) {
            if (any is NativeAd) {
                // hasPro uses the generated binding. Otherwise each child is looked up by hand and
                // the first missing one ends the lookup.
                val binding: NativeAdHolder = if (hasPro) {
                    NativeAdLayoutBinding.inflate(LayoutInflater.from(activity), null)
                } else run {
                    val view = LayoutInflater.from(activity).inflate(2131427518, null, false)
                    // Binds the required child views; the last id tried names the one that is missing
                    var id = 2131230801
                    val imageView = ViewBindings.findChildViewById(2131230801, view) as ShapeableImageView?
                    if (imageView != null) {
                        id = 2131230802
                        val firstTextView = ViewBindings.findChildViewById(2131230802, view) as MaterialTextView?
                        if (firstTextView != null) {
                            id = 2131230803
                            val button = ViewBindings.findChildViewById(2131230803, view) as MaterialButton?
                            if (button != null) {
                                id = 2131230807
                                val secondTextView = ViewBindings.findChildViewById(2131230807, view) as MaterialTextView?
                                if (secondTextView != null) {
                                    val root = view as RelativeLayout
                                    id = 2131230936
                                    val adView = ViewBindings.findChildViewById(2131230936, view) as NativeAdView?
                                    if (adView != null) {
                                        id = 2131231104
                                        // These three views are only checked for presence; none of
                                        // them is passed to NativeAdBinding.
                                        if (ViewBindings.findChildViewById(2131231104, view) as LinearLayout? != null) {
                                            id = 2131231105
                                            if (ViewBindings.findChildViewById(2131231105, view) as LinearLayout? != null) {
                                                id = 2131231482
                                                if (ViewBindings.findChildViewById(2131231482, view) as RelativeLayout? != null) {
                                                    return@run NativeAdBinding(root, imageView, firstTextView, button, secondTextView, adView)
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    val resourceName = view.resources.getResourceName(id)
                    // The message holds the resource name of the last id tried, which is the view
                    // that was not found.
                    throw NullPointerException("Missing required view with ID: " + resourceName)
                }
                try {
                    // A view that already has a parent cannot be added again, so the old parent is
                    // emptied. That also removes any siblings it held.
                    if ((binding.root.parent) != null) {
                        val parent = binding.root.parent as ViewGroup
                        parent.removeAllViews()
                    }
                } catch (_: Exception) {
                }

                NativeAdBinder.populateNativeAdView(any, binding, hasPro)
                layout.visibility = View.VISIBLE
                try {
                    // The frame is emptied first, so it only ever holds the newest ad view.
                    layout.removeAllViews()
                } catch (_: Exception) {
                }
                layout.addView(binding.root)
            }
        }
    }
}
