package runnables

import binding.PurchaseAppBinding
import com.android.billingclient.api.ProductDetails
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment

/**
 * UI work for a screen, selected by [kind]; [fragment] is the screen and [payload] its data.
 * 3: the premium screen shows the product billing answered with (its price, else its title).
 */
class FragmentRunnable(val kind: Int, val fragment: Any?, val payload: Any?) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {
                val screen = fragment as PurchaseAppFragment
                val product = payload as ProductDetails
                val view = screen.view ?: return
                val text = product.oneTimePurchaseOfferDetails?.formattedPrice ?: product.title
                PurchaseAppBinding.bind(view).priceText.text = text
            }
            else -> {}
        }
    }
}
