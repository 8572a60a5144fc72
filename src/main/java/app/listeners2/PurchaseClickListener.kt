/*
 * Handles taps on the purchase screen by option code: starting the remove-ads purchase, closing,
 * showing the privacy policy, or continuing with ads to the language screen. The purchase branch
 * runs only when the helper's billing client exists and is ready. It then checks connectivity and
 * product details before launching the billing flow.
 */
package app.listeners2

import analytics.Analytics.logEvent
import android.view.View
import androidx.core.os.bundleOf
import com.android.billingclient.api.BillingFlowParams
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.PurchaseAppFragment
import dialogs.dialog

class PurchaseClickListener(private val fragment: PurchaseAppFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                logEvent("Ads_Remove_btn")
                val purchaseHelper = fragment.mProductsPurchaseHelper
                // A null billing client makes the comparison with true fail, so isReady is false
                // and the tap does nothing beyond logging.
                val isReady =
                    if (!purchaseHelper.isBillingClientInitialized()) {
                        false
                    } else {
                        purchaseHelper.billingClient?.isReady == true
                    }
                if (isReady) {
                    val activity = fragment.hostActivity()
                    val productDetails = fragment.productDetails
                    // Offline, the user sees the no-internet dialog instead of a purchase attempt.
                    if (!purchaseHelper.connectivity.isConnected()) {
                        val message = activity.getString(R.string.must_need_internet)
                        try {
                            activity.dialog(message).show()
                        } catch (e: Exception) {
                        }
                    } else if (purchaseHelper.isBillingClientInitialized() && productDetails != null) {
                        // Reached only when online with loaded product details; with null details
                        // the tap ends silently.
                        try {
                            // The flow is built for a single product, the one whose details the
                            // fragment loaded.
                            val productDetailsParamsList =
                                arrayListOf(
                                    BillingFlowParams.ProductDetailsParams.newBuilder()
                                        .setProductDetails(productDetails)
                                        .build()
                                )
                            val billingFlowParams =
                                BillingFlowParams.newBuilder()
                                    .setProductDetailsParamsList(productDetailsParamsList)
                                    .build()
                            // Any exception while building or launching the flow is printed and
                            // not rethrown.
                            purchaseHelper.billingClient?.launchBillingFlow(activity, billingFlowParams)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            1 -> {
                logEvent("close_btn_click")
                fragment.navigateAfterPurchase()
            }
            2 -> {
                logEvent("Setting_privacy_btn_click")
                // The privacy title comes from a string resource, so it follows the app language.
                val bundle =
                    bundleOf(
                        "isFromPrivacy" to true,
                        "ship_url" to "https://policy.example/privacy",
                        "ship_name" to fragment.getString(R.string.privacy_policy),
                    )
                BaseFragment.navController(fragment)?.navigate(R.id.webViewFragment, bundle, null)
            }
            else -> {
                logEvent("Start_with_ads_click")
                // Every option other than 0, 1 and 2 continues with ads to the language screen.
                BaseFragment.navController(fragment)
                    ?.navigate(R.id.action_purchaseAppFragment_to_languageFragment2, null, null)
            }
        }
    }
}
