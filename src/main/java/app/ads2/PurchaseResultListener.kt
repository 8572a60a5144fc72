package app.ads2

import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment
import playbilling.BillingResult
import playbilling.ProductDetails
import runnables.FragmentRunnable

class PurchaseResultListener(val billingManager: BillingManager) {

    fun onPurchasesResult(billingResult: BillingResult, productDetailsList: ArrayList<ProductDetails>) {
        try {
            if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()) {
                val aoaProduct = productDetailsList.find { it.productId == "com.veldelix" }

                val fragmentHolder = billingManager.fragmentHolder
                if (fragmentHolder != null && aoaProduct != null) {
                    val fragment = fragmentHolder.value as PurchaseAppFragment
                    fragment.selectedProduct = aoaProduct
                    fragment.i().runOnUiThread(FragmentRunnable(3, fragment, aoaProduct))
                }
            }
        } catch (e: Exception) {
            // Abaikan error
        }
    }

    fun onBillingResult(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            billingManager.notifyAlreadyPurchased()
        }
    }
}
