/*
 * Runs one of several deferred actions picked by kind, each taking two untyped operands and a
 * boolean flag. The secondary constructors fix the kind for common pairs, kind 3 for two u0_2
 * values and kind 0 for K6_2 with M6_2, or just reorder arguments. Most branches forward the
 * operands and flag to static SDK methods. Branch 2 records in preferences that the notification
 * proxy was initialized and always completes its TaskCompletionSource, even if the work throws.
 */
package app.listeners

import android.app.NotificationManager
import android.content.Context
import android.os.Binder
import android.util.Log

import androidx.fragment.app.Fragment
import androidx.fragment.app.i0_2
import androidx.fragment.app.u0_2

import com.applovin.impl.d0_2
import com.applovin.impl.l2_2
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRequestListener
import com.applovin.mediation.MaxAdRevenueListener
import com.google.android.gms.tasks.TaskCompletionSource
import com.inmobi.media.K6_2
import com.inmobi.media.L4_2
import com.inmobi.media.M6_2
import com.inmobi.media.f2_2

class TaskRunnable(
    val first: Any?,
    val flag: Boolean,
    val second: Any?,
    val kind: Int
) : Runnable {

    constructor(
        first: u0_2?,
        second: u0_2?,
        flag: Boolean,
        viewMap: androidx.collection.ArrayMap<*, *>?
    ) : this(first, flag, second, 3)

    constructor(first: K6_2?, second: M6_2?, flag: Boolean) : this(first, flag, second, 0)

    /**
     * Same fields as the primary constructor, with the flag listed first.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) : this(first, flag, second, kind)

    override fun run() {
        val flag = this.flag
        val second = this.second
        val first = this.first
        when (kind) {
            0 -> K6_2.a(first as K6_2, second as M6_2, flag)
            1 -> f2_2.c(first as String, flag, second as L4_2)
            2 -> {
                val context = first as Context
                val task = second as TaskCompletionSource<Any?>
                try {
                    // Outside a binder call getCallingUid returns this process's own uid, so a
                    // mismatch only arises when running for another caller; in that case nothing
                    // is written and only an error is logged.
                    if (Binder.getCallingUid() != context.applicationInfo.uid) {
                        Log.e(
                            "FirebaseMessaging",
                            "error configuring notification delegate for package " + context.packageName
                        )
                    } else {
                        // The preference is saved before the delegate is changed, and apply writes
                        // it asynchronously.
                        val preferences = g3.b_2.Z(context).edit()
                        preferences.putBoolean("proxy_notification_initialized", true)
                        preferences.apply()
                        val manager = context.getSystemService(NotificationManager::class.java)
                        // When the flag is true, l on T.d_2 is always called; when it is false, z
                        // on T.d_2 is called only if the current notification delegate is that
                        // package.
                        if (flag) {
                            T.d_2.l(manager)
                        } else if ("com.google.android.gms" == manager!!.getNotificationDelegate()) {
                            T.d_2.z(manager)
                        }
                    }
                } finally {
                    // In finally, so callers waiting on the task are released even when the work
                    // above throws; trySetResult does not throw if the task was already completed.
                    task.trySetResult(null)
                }
            }
            3 -> {
                val from = first as u0_2
                val to = second as u0_2
                // Forces the transition support class to initialize
                i0_2.a
                val prev: Fragment = from.c
                val curr: Fragment = to.c
                // The flag picks which fragment's shared-element enter transition is read: the
                // destination's when true, the source's otherwise.
                if (flag) {
                    curr.sharedElementEnterTransition
                } else {
                    prev.sharedElementEnterTransition
                }
            }
            4 -> d0_2.a(first as d0_2, flag, second as Runnable)
            // Kinds 5 and 6 and above forward the flag and listener to l2_2, along with the ad or
            // the string.
            5 -> l2_2.A(flag, first as MaxAdRevenueListener, second as MaxAd)
            else -> l2_2.H(flag, first as MaxAdRequestListener, second as String)
        }
    }
}
