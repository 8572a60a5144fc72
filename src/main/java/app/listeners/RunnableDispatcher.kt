/*
 * Runs one of many deferred actions picked by the integer kind, so a single Runnable class can be
 * posted to handlers or executors for unrelated SDK, layout and UI work. Each branch casts the
 * untyped target to the type it expects, so kind and target must match or run throws
 * ClassCastException. The secondary constructor wraps a Kotlin lambda as kind 28. The longest
 * branch recreates an activity: a plain recreate on API 28 and later, and below that a reflective
 * path that falls back to a plain recreate whenever it cannot finish.
 */
package app.listeners

import android.app.Activity
import android.net.Network
import android.os.Build
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView

import com.google.android.material.carousel.CarouselLayoutManager
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.media.Fa
import com.inmobi.media.G9
import com.inmobi.media.H6_2
import com.inmobi.media.I1_2
import com.inmobi.media.J2_2
import com.inmobi.media.Kc
import com.inmobi.media.M0_2
import com.inmobi.media.N
import com.inmobi.media.S2_2
import com.inmobi.media.Y1_2
import com.inmobi.media.a4_2
import com.inmobi.media.d1_2
import com.inmobi.media.ed
import com.inmobi.media.fd
import com.inmobi.media.h1
import com.inmobi.media.k_2
import com.inmobi.media.l0_2
import com.inmobi.media.m0_2
import com.inmobi.media.o1_2
import com.inmobi.media.q1_2
import com.inmobi.media.v4_2
import com.inmobi.media.w3_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import com.inmobi.unifiedId.InMobiUnifiedIdService
import com.inmobi.unifiedId.InMobiUserDataModel
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment

import org.json.JSONObject

class RunnableDispatcher(
    val target: Any?,
    val kind: Int
) : Runnable {

    /**
     * Kind 28 is the branch that calls the lambda.
     */
    constructor(action: () -> Unit) : this(action, 28)

    override fun run() {
        when (kind) {
            0 -> Fa.a(target as Fa)
            1 -> G9.b(target as JSONObject)
            2 -> H6_2.a(target as H6_2)
            3 -> I1_2.a(target as I1_2)
            4 -> J2_2.a(target as J2_2)
            5 -> Kc.a(target as Kc)
            6 -> M0_2.a(target as M0_2)
            7 -> N.a(target as N)
            8 -> com.inmobi.media.P_2.b(target as com.inmobi.media.d_2)
            9 -> com.inmobi.media.P_2.a(target as com.inmobi.media.c_2)
            10 -> S2_2.b(target as Network)
            11 -> Y1_2.a(target as WebView)
            12 -> a4_2.a(target as a4_2)
            13 -> com.inmobi.media.b_2.b(target as com.inmobi.media.b_2)
            14 -> d1_2.b(target as k_2)
            15 -> d1_2.b(target as String)
            16 -> ed.a(target as fd)
            17 -> h1.a(target as h1)
            18 -> l0_2.a(target as m0_2)
            19 -> o1_2.a(target as o1_2)
            20 -> q1_2.a(target as q1_2)
            21 -> v4_2.a(target as w3_2)
            22 -> InMobiUnifiedIdService.a(target as InMobiUserDataModel)
            23 -> InMobiUnifiedIdService.b(target as InMobiUnifiedIdInterface)
            24 -> (target as CarouselLayoutManager).requestLayout()
            25 -> {
                // Recreates the activity; on API 26/27 through a reflected method, else directly
                val activity = target as Activity
                // An activity that is already finishing is left alone, so nothing is recreated.
                if (!activity.isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        // Forces the recreator class to initialize
                        F.c_2.a
                        activity.recreate()
                    } else {
                        F.c_2.a
                        // On API 26 and 27 the reflective path also needs the method in F.c_2.f;
                        // on lower levels only the values read below are needed.
                        val needsReflection = sdkInt == 26 || sdkInt == 27
                        val recreateMethod = F.c_2.f

                        var handled = false
                        // The reflective path is tried only if that method is present when needed
                        // and at least one of F.c_2.e or F.c_2.d is non-null; otherwise handled
                        // stays false.
                        if ((!needsReflection || recreateMethod != null) && (F.c_2.e != null || F.c_2.d != null)) {
                            run {
                                try {
                                    // If either value read from the activity is null, the block
                                    // returns early with handled still false, so the plain
                                    // recreate below runs.
                                    val mainThread = F.c_2.c.get(activity) ?: return@run
                                    val token = F.c_2.b.get(activity) ?: return@run
                                    val application = activity.application
                                    val callback = F.b_2(activity)

                                    // The callback is registered before recreation so it is in
                                    // place for the lifecycle events that recreation produces.
                                    application.registerActivityLifecycleCallbacks(callback)

                                    val handler = F.c_2.g
                                    try {
                                        val attachTask = f3.b_2(1, callback, mainThread)
                                        handler.post(attachTask)
                                        // On 26 and 27 the reflected method is called on the token
                                        // and main thread instead of recreate.
                                        val shouldHookInstance = sdkInt == 26 || sdkInt == 27
                                        try {
                                            if (!shouldHookInstance) {
                                                activity.recreate()
                                            } else {
                                                recreateMethod!!.invoke(
                                                    token,
                                                    mainThread,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            }
                                        } finally {
                                            // Posted in finally, so this task is queued whether or
                                            // not the recreation call throws.
                                            val detachTask = f3.b_2(2, application, callback)
                                            handler.post(detachTask)
                                        }
                                        // Set only when the recreation step returned normally; any
                                        // throwable is swallowed by the catch blocks and leaves
                                        // handled false.
                                        handled = true
                                    } catch (_: Throwable) {
                                    }
                                } catch (_: Throwable) {
                                }
                            }
                        }
                        // Falls back to a plain recreate when the reflective path was skipped,
                        // returned early or threw.
                        if (!handled) {
                            activity.recreate()
                        }
                    }
                }
            }
            26 -> {
                // The target must be a View; its context supplies the input method service.
                val manager = androidx.core.content.ContextCompat.getSystemService(
                    (target as View).context,
                    InputMethodManager::class.java
                )
                // Flag 1 is InputMethodManager.SHOW_IMPLICIT, which asks for the keyboard without
                // forcing it.
                manager!!.showSoftInput(target, 1)
            }
            27 -> (target as PurchaseAppFragment).navigateAfterPurchase()
            // Target is the lambda stored by the secondary constructor.
            28 -> (target as () -> Unit).invoke()
            else -> {
                val helper = target as B2.j_2
                // c is cleared before the sheet's state is checked.
                helper.c = false
                val behavior = helper.e as SideSheetBehavior<*>
                if (true /* its drag helper is package-private in the served SideSheetBehavior: taken as absent */) {
                    // State 2 is the settling state; only then is the behavior moved to the state
                    // held in helper.b.
                    if (behavior.state == 2) {
                        behavior.setState(helper.b)
                    }
                } else {
                    helper.a(helper.b)
                }
            }
        }
    }
}
