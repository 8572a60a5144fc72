/*
 * Provides a shared list of app languages and fills Google native ad views from a loaded NativeAd.
 * The language list and the flag and string fields sit on one process-wide object, so every caller
 * reads and changes the same values. populateNativeAdView chooses between two generated view
 * bindings. It registers their widgets as the ad's asset views, fills or hides each asset, and
 * hands the ad to the view last.
 */
package app.ads.binding

import app.binding.NativeAdBinding
import app.binding.NativeAdLayoutBinding
import items.LanguageItem
import androidx.viewbinding.ViewBinding
import com.veldelix.shipfinder.shiptracker.marine.model.ShipModelData

import android.view.View

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.material.button.MaterialButton
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView

/**
 * A Kotlin object, so there is exactly one instance and its mutable fields act as global state.
 */
object NativeAdBinder {
    @JvmField
    val languages = ArrayList<LanguageItem>(emptyList())
    val selectedLanguages = ArrayList<LanguageItem>(emptyList())

    @JvmField val pendingAds = ArrayList<ShipModelData>()

    var isReady = false
    var currentName = "https://ships.example/global"
    var currentCode = "https://ships.example/refineries"
    var lastName = "https://ships.example/analytics"
    var lastCode = "https://ships.example/travel"
    var lastDisplayName = "https://ships.example/fuel"
    var isVisible = false
    var currentDisplayName = "https://ships.example/routes"

    /**
     * Clears the shared list and refills it, so repeated calls never pile up duplicates. The same
     * list instance is returned every time, so a reference kept from an earlier call shows the
     * refreshed contents. Each of the eight entries holds an English name, a label in the native
     * script, and a code such as "en".
     */
    fun getLanguages(): ArrayList<LanguageItem> {
        val array = languages
        if (array.isNotEmpty()) array.clear()
        array.add(LanguageItem("English", "(US)", "en"))
        array.add(LanguageItem("Arabic", "(العربية)", "ar"))
        array.add(LanguageItem("Hindi", "(हिंदी)", "hi"))
        array.add(LanguageItem("Portuguese", "(Português)", "pt"))
        array.add(LanguageItem("Russian", "(Русский)", "ru"))
        array.add(LanguageItem("French", "(Français)", "fr"))
        array.add(LanguageItem("German", "(Deutsch)", "de"))
        array.add(LanguageItem("Japanese", "(日本)", "ja"))
        return array
    }

    /**
     * isStandard picks which binding class the argument is cast to. The standard NativeAdBinding
     * also has a media view, while NativeAdLayoutBinding does not. Passing the other binding type
     * throws ClassCastException at the cast.
     */
    fun populateNativeAdView(nativeAd: NativeAd, binding: ViewBinding, isStandard: Boolean) {
        if (isStandard){
            binding as NativeAdBinding
            with(binding) {
                val nativeAdView = binding.nativeAdView
                nativeAdView.headlineView = bodyText
                nativeAdView.bodyView = headlineText
                nativeAdView.callToActionView = callToActionButton
                nativeAdView.iconView = iconImage
                val mediaView = mediaView
                nativeAdView.mediaView = mediaView
                // Only the standard layout registers a media view, and it attaches a
                // NativeAdListener to that view's child additions and removals.
                mediaView.setOnHierarchyChangeListener(NativeAdListener())

                (nativeAdView.headlineView as MaterialTextView).text = nativeAd.headline
                // A missing body uses INVISIBLE rather than GONE, so the text keeps its space and
                // the layout does not shift between ads.
                if (nativeAd.body == null) nativeAdView.bodyView?.visibility = View.INVISIBLE
                else {
                    nativeAdView.bodyView?.visibility = View.VISIBLE
                    (nativeAdView.bodyView as MaterialTextView).text = nativeAd.body
                }
                if (nativeAd.callToAction == null) nativeAdView.callToActionView?.visibility =
                    View.INVISIBLE else {
                    nativeAdView.callToActionView?.visibility = View.VISIBLE;
                    (nativeAdView.callToActionView as MaterialButton).text = nativeAd.callToAction
                }
                val icon = nativeAd.icon
                // A missing icon uses GONE, so its space collapses, unlike the text and button
                // assets above.
                if (icon == null) nativeAdView.iconView?.visibility = View.GONE else {
                    (nativeAdView.iconView as ShapeableImageView).setImageDrawable(icon.drawable)
                    nativeAdView.iconView?.visibility = View.VISIBLE
                }
                // Called after every asset view is assigned and filled, so the view is bound with
                // its assets already registered.
                nativeAdView.setNativeAd(nativeAd)
            }
        }else{
            // Layout variant with no media view; apart from that, it runs the same steps as the
            // standard branch.
            binding as NativeAdLayoutBinding
            with(binding) {
                val nativeAdView = binding.nativeAdView
                nativeAdView.headlineView = bodyText
                nativeAdView.bodyView = headlineText
                nativeAdView.callToActionView = callToActionButton
                nativeAdView.iconView = iconImage

                (nativeAdView.headlineView as MaterialTextView).text = nativeAd.headline
                if (nativeAd.body == null) nativeAdView.bodyView?.visibility = View.INVISIBLE
                else {
                    nativeAdView.bodyView?.visibility = View.VISIBLE
                    (nativeAdView.bodyView as MaterialTextView).text = nativeAd.body
                }
                if (nativeAd.callToAction == null) nativeAdView.callToActionView?.visibility =
                    View.INVISIBLE else {
                    nativeAdView.callToActionView?.visibility = View.VISIBLE;
                    (nativeAdView.callToActionView as MaterialButton).text = nativeAd.callToAction
                }
                val icon = nativeAd.icon
                if (icon == null) nativeAdView.iconView?.visibility = View.GONE else {
                    (nativeAdView.iconView as ShapeableImageView).setImageDrawable(icon.drawable)
                    nativeAdView.iconView?.visibility = View.VISIBLE
                }
                nativeAdView.setNativeAd(nativeAd)
            }
        }
    }
}
