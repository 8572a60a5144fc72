package delegates

import android.app.Activity
import android.app.Dialog
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ProgressBar
import app.ads2.BillingManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.BillingClientStateListener
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A small helper whose role is selected by [kind]; [target] is the object it works for.
 * 5: billing connection listener of a BillingManager: once connected, owned purchases and the
 *    product's details are asked for;
 * 10: the premium screen waiting for billing's purchase result (read through [target]);
 * 16: a Double property (delegate), 0.0 until set;
 * LOADING: a loading dialog over an activity (show/dismiss).
 */
class DoubleDelegate(val target: Any?, val kind: Int) :
    BillingClientStateListener, ReadWriteProperty<Any?, Double> {

    private var value = 0.0
    private var dialog: Dialog? = null

    /** A Double property delegate; [initialized] says whether the value was given yet. */
    constructor(kind: Int, initialized: Boolean) : this(null, kind) {
        if (!initialized) value = 0.0
    }

    /** A loading dialog over [activity]. */
    constructor(activity: Activity) : this(activity, LOADING)

    override fun getValue(thisRef: Any?, property: KProperty<*>): Double = value

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Double) {
        this.value = value
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        if (kind != 5) return
        val manager = target as BillingManager
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.connectionStarted = true
            // The purchases answer also asks for the product's details (PurchaseQueryListener).
            manager.queryPurchases()
        }
    }

    override fun onBillingServiceDisconnected() {
        if (kind != 5) return
        (target as BillingManager).connectionStarted = false
    }

    /** Shows the loading dialog (kind LOADING) over [activity]. */
    fun show(activity: Activity) {
        if (activity.isFinishing || activity.isDestroyed) return
        val shown = dialog ?: Dialog(activity).also { d ->
            val frame = FrameLayout(activity)
            frame.addView(ProgressBar(activity), FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
            d.setContentView(frame)
            d.setCancelable(false)
            dialog = d
        }
        if (!shown.isShowing) shown.show()
    }

    /** Takes the loading dialog away. */
    fun dismiss(activity: Activity?) {
        try {
            dialog?.let { if (it.isShowing) it.dismiss() }
        } catch (_: Exception) {
        }
        dialog = null
    }

    companion object {
        const val LOADING = 1
    }
}
