package actions

import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment

/**
 * A screen's step on the UI thread, selected by [kind]; [target] is the screen.
 * 27: the remove-ads purchase is owned (stored as PurchaseAds): the premium screen is left.
 */
class FragmentAction(val target: Any?, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            27 -> {
                val fragment = target as PurchaseAppFragment
                if (fragment.isAdded) fragment.navigateAfterPurchase()
            }
            else -> {}
        }
    }
}
