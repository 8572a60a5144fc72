package purchases

import app.ads2.BillingManager
import app.ads2.PurchaseResultListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.QueryProductDetailsParams

/**
 * Answer of a purchases query; kind picks the owner, and target must be of the type its branch
 * casts to. Kind 5: BillingManager.queryPurchases (target is the BillingManager). A successful
 * answer goes to processPurchases; when it finds no owned remove-ads purchase, the product's
 * details are asked for, and PurchaseResultListener hands them to the premium screen.
 */
class PurchaseQueryListener(val target: Any?, val kind: Int) : PurchasesResponseListener {

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        when (kind) {
            5 -> {
                val manager = target as BillingManager
                if (billingResult.responseCode != 0 || manager.processPurchases(purchases)) return
                val product = QueryProductDetailsParams.Product.newBuilder()
                    .setProductId("com.veldelix")
                    .setProductType(BillingClient.ProductType.INAPP)
                    .build()
                val params = QueryProductDetailsParams.newBuilder().setProductList(listOf(product)).build()
                manager.billingClient?.queryProductDetailsAsync(params, PurchaseResultListener(manager))
            }
        }
    }
}
