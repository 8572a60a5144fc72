/*
 * Shows a port's details screen. On view creation it copies position, text and link values from
 * the arguments bundle into fields, fills the title, and wires four click targets to one listener
 * class distinguished by an index. It also asks the native-ad base class to set up an ad in the
 * list layout. Back navigation pops the NavController back stack only while the fragment is added,
 * and the view binding exists only between onViewCreated and onDestroyView.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import android.os.Bundle
import android.view.View
import analytics.Analytics
import backpress.BackPressAction
import app.listeners2.PortDetailsClickListener
import com.veldelix.shipfinder.shiptracker.R
import com.veldelix.shipfinder.shiptracker.ads.base.BaseNativeFragment
import shared.AdGlobalState
import app.binding.ShipInfoBinding
import delegates.DoubleDelegate

class DetailsPortsFragment : BaseNativeFragment(R.layout.ship_info) {
    /**
     * Cleared in onDestroyView so the destroyed view is not retained; every binding!! access
     * assumes the view is still alive.
     */
    private var binding: ShipInfoBinding? = null
    var latitude: Double by DoubleDelegate(16, false)
    var longitude: Double by DoubleDelegate(16, false)
    /**
     * These three stay null unless the matching argument key holds a non-null string.
     */
    var mPortName: String? = null
    var mWikiUrl: String? = null
    var mYouTubeUrl: String? = null

    override fun navigateBack() {
        val navController = BaseFragment.navController(this)
        // Does nothing when the fragment is detached, because navController then returns null.
        navController?.popBackStack()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Added after BaseFragment registers its own callback in super.onCreate, so this handler
        // is consulted first.
        requireActivity().onBackPressedDispatcher.addCallback(this, BackPressAction(this, 3))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding = ShipInfoBinding.bind(view)
        Analytics.logEvent("DetailsPortsFragment_Launch")
        val args = arguments
        if (args != null) {
            // getDouble yields 0.0 for a missing key, so absent coordinates end up as latitude 0.0
            // and longitude 0.0.
            latitude = args.getDouble("lat")
            longitude = args.getDouble("long")
            val about = args.getString("About")
            // When the key is absent the title keeps the text set by the layout.
            if (about != null) {
                binding!!.titleText.setText(about)
            }
            val youtube = args.getString("YouTube")
            if (youtube != null) {
                mYouTubeUrl = youtube
            }
            val wiki = args.getString("Wiki")
            if (wiki != null) {
                mWikiUrl = wiki
            }
            val title = args.getString("titleName")
            if (title != null) {
                mPortName = title
            }
        }
        binding!!.imageOne.setOnClickListener(PortDetailsClickListener(this, 0))
        // Passes the shared showAds flag and the list layout to the base class's ad setup, along
        // with screen labels.
        configureAd(AdGlobalState.showAds, binding!!.listLayout, false, getString(R.string.port_screen_lat), "DetailsScreen")
        binding!!.imageThree.setOnClickListener(PortDetailsClickListener(this, 1))
        binding!!.imageTwo.setOnClickListener(PortDetailsClickListener(this, 2))
        binding!!.footerText.setOnClickListener(PortDetailsClickListener(this, 3))
    }
}
