/*
 * Runs one of several one-argument behaviours, chosen by the integer kind, against the receiver
 * captured at construction. invoke casts target and argument to the types its branch expects, so a
 * mismatched pairing fails with a ClassCastException when invoked. Kinds 0 to 5 each have their
 * own branch, and every other value falls to the type-projection branch.
 */
package app.ui.callbacks

import android.content.IntentSender

import androidx.activity.result.IntentSenderRequest

import utils.BundleUtils
import kotlin.jvm.internal.TypeReference
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.LanguageFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PortsFragment
import functions.BackPressCallback
import functions.Callback
import kotlin.reflect.KTypeProjection
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType

import kotlin.reflect.KVariance

// Single-argument callback whose behaviour is selected by [kind]; [target] is the captured receiver.
class CallbackAdapter(@JvmField val target: Any?, @JvmField val kind: Int) : Callback {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // Uses an identity comparison, so a collection that contains itself prints "(this
        // Collection)" instead of recursing; a null element prints "null".
        0 -> {
            // Element formatter for a collection's string form
            if (p1 === target) "(this Collection)" else p1.toString()
        }
        1 -> {
            // Starts the immediate update flow when an update is available, otherwise continues the splash
            (target as SplashActivity).run {
                val data = p1 as AppUpdateInfo?
                if (data != null && data.updateAvailability() == 2) {
                    checkUpdateOptions()
                    if (data.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                        try {
                            // If appUpdateListener is null, or launcher is null, no update flow
                            // starts and loadSplashAd is not called either.
                            appUpdateListener?.let { l ->
                                val manager = appUpdateManager
                                // The listener is registered before the flow starts, so
                                // install-state updates raised by that flow can reach it.
                                synchronized(manager) {
                                    manager.registerListener(l)
                                }
                                val launcher = permissionLauncher
                                checkUpdateOptions()
                                if (launcher != null) {
                                    // The library launches a given update intent at most once.
                                    appUpdateManager.startUpdateFlowForResult(data, launcher, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
                                }
                            }
                        } catch (e: IntentSender.SendIntentException) { e.printStackTrace(); loadSplashAd() }
                    } else loadSplashAd()
                } else loadSplashAd()
                Unit
            }
        }
        2 -> {
            (target as LanguageFragment).languageCode = p1 as String
            Unit
        }
        3 -> {
            val s = p1 as MarineDetailsModel
            // The bundle carries six fields of the selected port under these literal keys.
            val bundle = BundleUtils.toBundle(
                kotlin.Pair("titleName", s.port_name),
                kotlin.Pair("lat", s.port_latitude),
                kotlin.Pair("long", s.port_longitude),
                kotlin.Pair("About", s.port_about),
                kotlin.Pair("Wiki", s.port_wiki_link),
                kotlin.Pair("YouTube", s.port_youtube_link)
            )
            // If no controller is found, the safe call skips navigation and the bundle is dropped.
            BaseFragment.navController(target as PortsFragment)?.navigate(
                R.id.action_portTrackerFragment_to_advancedWebViewScreenFragment,
                bundle,
                null
            )
            Unit
        }
        4 -> {
            (target as BackPressCallback).invoke()
        }
        5 -> {
            // Write failure: flag the owning cache
            (target as coil.disk.a_2).k = true
            Unit
        }
        else -> {
            // Renders a type projection in Kotlin notation
            val projection = p1 as KTypeProjection
            val variance = projection.variance
            // A null variance marks a star projection.
            if (variance == null) "*" else {
                val type = projection.type
                val reference = type as? TypeReference
                // Prefers TypeReference's own rendering. For example, IN with a type rendered "T"
                // yields "in T".
                val s = reference?.toString() ?: type.toString()
                when (variance) {
                    KVariance.INVARIANT -> s
                    KVariance.IN -> "in $s"
                    KVariance.OUT -> "out $s"
                }
            }
        }
    }

    // Required-property check of the immediate-update options; both flags are always set.
    private fun checkUpdateOptions() {
        // 0 or 1 or 2 evaluates to 3, so the check below never throws.
        val setFlags = (0 or 1 or 2).toByte()
        if (setFlags.toInt() != 3) {
            val missing = StringBuilder()
            // Bit 1 stands for appUpdateType and bit 2 for allowAssetPackDeletion. A value of 1
            // would report "Missing required properties: allowAssetPackDeletion".
            if ((setFlags.toInt() and 1) == 0) {
                missing.append(" appUpdateType")
            }
            if ((setFlags.toInt() and 2) == 0) {
                missing.append(" allowAssetPackDeletion")
            }
            throw IllegalStateException("Missing required properties:" + missing.toString())
        }
    }
}
