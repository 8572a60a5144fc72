/*
 * Dispatches home-screen taps by the option code given at construction: every branch logs an
 * analytics event, then exits the app, opens a ship-detail view by index, or moves to another
 * screen through showWithAds.
 */
package app.listeners2

import shared.AdGlobalState
import analytics.Analytics.logEvent
import android.view.View
import androidx.core.os.bundleOf
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment

class HomeClickListener(private val fragment: HomeFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                // Dismissing first keeps the dialog from being left attached to a finishing
                // activity.
                fragment.mDialogAlert.dismiss()
                logEvent("exit_btn_exit_click")
                fragment.hostActivity().finish()
            }
            1 -> {
                logEvent("ship_photo_btn_click")
                // Option 1 opens index 5, while options 6 to 9 open indices 0 to 3 and the else
                // branch opens 4.
                fragment.openShipDetail(5)
            }
            2 -> {
                logEvent("no_btn_exit_click")
                fragment.mDialogAlert.dismiss()
            }
            3 -> {
                logEvent("Setting_btn_click")
                fragment.showWithAds(
                    R.id.action_mainFragment_to_settingFragment,
                    true,
                    bundleOf("dd" to ""),
                )
            }
            4 -> {
                logEvent("Compass_btn_click")
                val bundle = bundleOf("ship_url" to "")
                // Options 4 and 5 take their ad flag from AdGlobalState for each screen, whereas
                // the settings option always passes true.
                fragment.showWithAds(
                    R.id.action_mainFragment_to_compassActivity,
                    AdGlobalState.compassInterstitial,
                    bundle,
                )
            }
            5 -> {
                logEvent("Details_port_btn_click")
                val bundle = bundleOf("ship_url" to "")
                fragment.showWithAds(
                    R.id.action_mainFragment_to_detailsPortsFragment,
                    AdGlobalState.portsInterstitial,
                    bundle,
                )
            }
            6 -> {
                logEvent("Ship_Tracker_btn_click")
                fragment.openShipDetail(0)
            }
            7 -> {
                logEvent("vessel_btn_click")
                fragment.openShipDetail(1)
            }
            8 -> {
                logEvent("ship_finder_btn_click")
                fragment.openShipDetail(2)
            }
            9 -> {
                logEvent("global_btn_click")
                fragment.openShipDetail(3)
            }
            else -> {
                // Any code not matched above, including negative or out-of-range values, lands
                // here and opens the ports data view.
                logEvent("ports_data_btn_click")
                fragment.openShipDetail(4)
            }
        }
    }
}
