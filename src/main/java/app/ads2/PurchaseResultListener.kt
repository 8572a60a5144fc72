/*
 * Receives two Play Billing callbacks for a BillingManager. Product details are filtered for the
 * target product and handed to the fragment held in fragmentHolder, and a successful
 * acknowledgement is reported through notifyAlreadyPurchased.
 */
package app.ads2

import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import runnables.FragmentRunnable

class PurchaseResultListener(val billingManager: BillingManager) : ProductDetailsResponseListener, AcknowledgePurchaseResponseListener {

    override fun onProductDetailsResponse(billingResult: BillingResult, productDetailsList: List<ProductDetails>) {
        try {
            // Nothing happens on a non-zero response code, an empty list, a missing target product
            // or a null fragmentHolder; exceptions are swallowed.
            if (billingResult.responseCode == 0 && productDetailsList.isNotEmpty()) {
                val aoaProduct = productDetailsList.find { it.productId == "com.veldelix" }

                val fragmentHolder = billingManager.fragmentHolder
                if (fragmentHolder != null && aoaProduct != null) {
                    val fragment = fragmentHolder.value as PurchaseAppFragment
                    // The details are stored on the fragment before the UI update is posted, so
                    // the runnable and any later code can read them.
                    fragment.productDetails = aoaProduct
                    fragment.requireActivity().runOnUiThread(FragmentRunnable(3, fragment, aoaProduct))
                }
            }
        } catch (e: Exception) {
            // Abaikan error
        }
    }

    override fun onAcknowledgePurchaseResponse(billingResult: BillingResult) {
        if (billingResult.responseCode == 0) {
            billingManager.notifyAlreadyPurchased()
        }
    }
}
