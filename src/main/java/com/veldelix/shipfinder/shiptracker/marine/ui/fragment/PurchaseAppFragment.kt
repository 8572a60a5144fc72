/*
 * Shows the purchase screen, wires its buttons to PurchaseClickListener kinds 0 to 3, and attaches
 * this fragment to the injected BillingManager while its view exists. onViewCreated sets the
 * billing callback holders and then connects or queries purchases. onDestroyView clears both
 * holders and then connects or queries again without them. NativeAdBinder.isReady is true only
 * between these two calls.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import app.ads.binding.NativeAdBinder
import app.ads2.BillingManager
import binding.PurchaseAppBinding
import com.veldelix.shipfinder.shiptracker.R
import dagger.hilt.android.AndroidEntryPoint
import delegates.DoubleDelegate
import javax.inject.Inject
import app.listeners2.PurchaseClickListener
import prefs.PreferencesStore
import com.android.billingclient.api.ProductDetails

@AndroidEntryPoint
class PurchaseAppFragment : Hilt_PurchaseAppFragment(R.layout.fragment_purchase_app) {

    /**
     * Null outside the view's lifetime: it is set in onViewCreated and cleared in onDestroyView.
     */
    private var binding: PurchaseAppBinding? = null
    /**
     * Read from the "isFromMain" argument, and false when the arguments or the key are missing.
     */
    private var isFromMain: Boolean = false

    // Set when billing hands over the product's details (PreferencesStore kind 9).
    var productDetails: ProductDetails? = null


    @Inject
    internal lateinit var mProductsPurchaseHelper: BillingManager


    override fun navigateBack() {
        navigateAfterPurchase()
    }

    /**
     * When opened from the main screen it goes to the home destination. Otherwise it returns to
     * whatever screen is below it on the back stack.
     */
    fun navigateAfterPurchase() {
        if (isFromMain) {
            BaseFragment.navController(this)?.navigate(
                R.id.homeFragment,
                null,
                null
            )
        } else {
            BaseFragment.navController(this)?.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mProductsPurchaseHelper.apply {
            purchaseCallback = null
            fragmentHolder = null
            // The holders are cleared first, so the reconnect or query that follows runs with no
            // fragment attached.
            if (connectionStarted) queryPurchases() else startConnection()
        }
        NativeAdBinder.isReady = false
        binding = null

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = PurchaseAppBinding.bind(view)
        NativeAdBinder.isReady = true
        arguments?.let {
            isFromMain = it.getBoolean("isFromMain", false)
        }
        Analytics.logEvent("PurchaseAppFragment_Launch")
        binding?.imageView10?.setOnClickListener(PurchaseClickListener(this , 0))
        binding?.privacyPolicyLayout?.setOnClickListener (PurchaseClickListener(this , 1))
        binding?.apply {
            termsServicesLayout.setOnClickListener (PurchaseClickListener(this@PurchaseAppFragment, 2))
            weeklyPlan.setOnClickListener(PurchaseClickListener(this@PurchaseAppFragment, 3))
        }


        /* Billing setup */
        mProductsPurchaseHelper.apply {
            purchaseCallback = DoubleDelegate(this@PurchaseAppFragment, 10)
            fragmentHolder = PreferencesStore(this@PurchaseAppFragment, 9)
            // A started connection needs only a fresh query; otherwise the connection is started
            // first.
            if (connectionStarted) queryPurchases() else startConnection()
        }
    }



}
