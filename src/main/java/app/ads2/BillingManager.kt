/*
 * Wraps a Play Billing client. The init block builds the client with this object as its purchase
 * listener and starts a connection. queryPurchases sends in-app purchase queries to a
 * PurchaseQueryListener, while purchase updates go straight to processPurchases. processPurchases
 * looks for the target product: an acknowledged purchase is reported at once through
 * notifyAlreadyPurchased, and an unacknowledged one is acknowledged first and reported when
 * PurchaseResultListener sees success. Reporting sets the "PurchaseAds" preference and, when
 * purchaseCallback is set, posts a fragment action on the UI thread.
 */
package app.ads2

import actions.FragmentAction
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment
import delegates.DoubleDelegate
import prefs.PreferencesStore
import com.android.billingclient.api.QueryPurchasesParams
import org.json.JSONObject
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PurchasesUpdatedListener
import purchases.PurchaseQueryListener

class BillingManager(
    context: Context,
    val connectivity: NetworkChecker,
    val settings: PreferencesStore
) : PurchasesUpdatedListener {

    var billingClient: BillingClient? = null
    var connectionStarted = false
    var purchaseCallback: DoubleDelegate? = null
    /**
     * PurchaseResultListener casts its value to PurchaseAppFragment when product details arrive;
     * it stays null unless it is set from outside.
     */
    var fragmentHolder: PreferencesStore? = null

    fun queryPurchases() {
        // Returns silently when offline or before the client exists, and errors from the query are
        // swallowed, so callers get no signal either way.
        if (!connectivity.isConnected()) {
            return
        }
        val client = billingClient ?: return
        try {
            val queryParams = QueryPurchasesParams.newBuilder().setProductType("inapp")
            client.queryPurchasesAsync(queryParams.build(), PurchaseQueryListener(this, 5))
        } catch (e: Exception) {
            // Abaikan error query
        }
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        if (billingResult.responseCode == 0) {
            processPurchases(purchases)
        }
    }

    fun processPurchases(purchases: List<Purchase>?): Boolean {
        // Returns true as soon as the first purchase containing the target product is handled, and
        // false for a null or empty list or when no purchase contains it.
        if (purchases.isNullOrEmpty()) return false

        for (purchase in purchases) {
            // A purchase whose purchaseState is 4 is skipped; a missing field defaults to 1, so
            // that purchase is processed.
            if (JSONObject(purchase.originalJson).optInt("purchaseState", 1) == 4) continue

            val allRestoredSkus = mutableListOf<String>()
            val jsonObj = JSONObject(purchase.originalJson)
            // Ids come from the productIds array when present, otherwise from a single productId;
            // for example {"productId":"x"} yields [x].
            if (jsonObj.has("productIds")) {
                val arr = jsonObj.optJSONArray("productIds")
                if (arr != null) {
                    for (k in 0 until arr.length()) {
                        allRestoredSkus.add(arr.optString(k))
                    }
                }
            } else if (jsonObj.has("productId")) {
                allRestoredSkus.add(jsonObj.optString("productId"))
            }

            val isTargetSubsTransaction = "com.veldelix" in allRestoredSkus

            if (!isTargetSubsTransaction) continue

            // A missing acknowledged field counts as acknowledged and takes the immediate-report
            // path.
            val isAcknowledged = jsonObj.optBoolean("acknowledged", true)

            if (isAcknowledged) {
                notifyAlreadyPurchased()
                return true
            } else {
                try {
                    // Reads token and falls back to purchaseToken. The acknowledgement result goes
                    // to PurchaseResultListener, which calls notifyAlreadyPurchased on success.
                    val rawToken = jsonObj.optString("token", jsonObj.optString("purchaseToken"))
                    val accReqParams = AcknowledgePurchaseParams.newBuilder()
                    val finalToken = rawToken
                    if (finalToken == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    accReqParams.setPurchaseToken(finalToken)
                    billingClient?.acknowledgePurchase(accReqParams.build(), PurchaseResultListener(this))
                } catch (e: Exception) {
                    // Abaikan error acknowledge
                }
                // Returns true once acknowledgement has been attempted, even if building or
                // sending the request threw.
                return true
            }
        }
        return false
    }

    /**
     * Runs from billing callbacks, so the fragment work is posted with runOnUiThread.
     * settings.value must be a SharedPreferences and purchaseCallback.target a
     * PurchaseAppFragment, or the casts throw.
     */
    fun notifyAlreadyPurchased() {
        (settings.value as SharedPreferences).edit().putBoolean("PurchaseAds", true).apply()
        purchaseCallback?.let { cb ->
            Log.d("cvv", "productAlreadyPurchased: ")
            val fragment: BaseFragment = cb.target as PurchaseAppFragment
            fragment.requireActivity().runOnUiThread(FragmentAction(fragment, 27))
        }
    }

    fun isBillingClientInitialized(): Boolean = billingClient != null

    fun startConnection() {
        try {
            val client = billingClient ?: return
            // Skips the call while the client is already ready, so repeated calls do not open
            // another connection.
            if (!connectionStarted && !client.isReady()) {
                client.startConnection(DoubleDelegate(this, 5))
            }
        } catch (e: Exception) {
            // Abaikan error koneksi
        }
    }

    /**
     * Runs after the property initializers above, which set billingClient to null; if this block
     * were moved above them, that initializer would overwrite the built client. Any failure here
     * leaves billingClient null, which isBillingClientInitialized then reports.
     */
    init {
        try {
            if (billingClient == null) {
                val builder = BillingClient.newBuilder(context)
                builder.enablePendingPurchases()
                builder.setListener(this)
                billingClient = builder.build()
            }
            startConnection()
        } catch (e: Exception) {
            // Abaikan error inisialisasi
        }
    }

}
