/*
 * Routes a view click to one of many handlers picked by the integer kind fixed at construction, so
 * one listener class can serve many unrelated screens and SDK views. Each branch casts the untyped
 * target to the type that branch expects, so whoever builds the listener must pair each kind with
 * a matching target, or the click throws ClassCastException. Several fragment back buttons log an
 * analytics event before navigating away, and two branches act on a text field owned by the
 * target.
 */
package app.listeners

import X2.k_2

import android.text.method.PasswordTransformationMethod
import android.view.View

import analytics.Analytics

import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.datepicker.MaterialDatePicker
import com.inmobi.media.N6
import com.inmobi.media.i2_2
import com.inmobi.media.l8

class ClickDispatcher(
    val target: Any?,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kinds 0 to 2 and 13 hand the target and clicked view to a static method on the
            // target's own class.
            0 -> N6.a(target as N6, v)
            1 -> i2_2.a(target as i2_2, v)
            2 -> l8.a(target as l8, v)
            // Finishes a downloaded in-app update through the activity's update manager.
            3 -> (target as com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity).appUpdateManager.completeUpdate()
            4 -> {
                val fragment = target as com.veldelix.shipfinder.shiptracker.marine.ui.fragment.CompassFragment
                Analytics.logEvent("CompassFragment_BackPress")
                fragment.navigateBack()
            }
            5 -> {
                val fragment = target as com.veldelix.shipfinder.shiptracker.marine.ui.fragment.MapsFragment
                Analytics.logEvent("MapsFragment_BackPress")
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
            6 -> (target as com.veldelix.shipfinder.shiptracker.marine.ui.fragment.OnBoardingFragment).onButtonClick()
            7 -> {
                val fragment = target as com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PlayVideoFragment
                Analytics.logEvent("PlayVideoFragment_BackPress")
                androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
            }
            8 -> {
                val fragment = target as com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PortsFragment
                Analytics.logEvent("PortsFragment_BackPress")
                fragment.navigateBack()
            }
            9 -> (target as com.veldelix.shipfinder.shiptracker.marine.ui.fragment.WebViewFragment).handleClick()
            10 -> {
                val owner = target as X2.e_2
                // A null field skips both the clearing and the call to q.
                owner.i?.let { editText ->
                    editText.text?.clear()
                    owner.q()
                }
            }
            11 -> (target as k_2).u()
            12 -> target.let { owner ->
                owner as X2.x_2
                owner.f?.let { passwordField ->
                    val cursor = passwordField.selectionEnd
                    // Toggles visibility: a masked field becomes plain text, and any other state
                    // becomes masked.
                    if (passwordField.transformationMethod is PasswordTransformationMethod) {
                        owner.f?.transformationMethod = null
                    } else {
                        owner.f?.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (cursor >= 0) {
                        owner.f?.setSelection(cursor)
                    }
                    owner.q()
                }
                Unit
            }
            13 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            else -> {
                (target as MaterialDatePicker<*>).selection
                throw NullPointerException()
            }
        }
    }
}
