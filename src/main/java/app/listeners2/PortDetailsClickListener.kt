/*
 * Routes taps on the port-details screen by option code to the back action, the port's map, or a
 * shared video/web screen, logging an analytics event for each and carrying the port name as
 * title.
 */
package app.listeners2

import analytics.Analytics.logEvent
import android.view.View
import androidx.core.os.bundleOf
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.DetailsPortsFragment
import androidx.navigation.fragment.NavHostFragment

class PortDetailsClickListener(private val fragment: DetailsPortsFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                logEvent("DetailsPortsFragment_BackPress")
                // Unlike the other branches this uses NavHostFragment directly, which throws if
                // the fragment has no navigation controller instead of skipping.
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            1 -> {
                logEvent("Live_port_degree_btn_click")
                val bundle =
                    bundleOf(
                        "lat" to fragment.latitude,
                        "long" to fragment.longitude,
                        "titleName" to fragment.mPortName,
                    )
                // Navigation is skipped when navController returns null.
                BaseFragment.navController(fragment)
                    ?.navigate(R.id.action_portsDetailFragment_to_portsMapFragment, bundle, null)
            }
            2 -> {
                logEvent("Live_port_btn_click")
                // Option 2 and the else branch open the same destination; they differ only in
                // isFromWiki and in whether videoID holds the video or the wiki URL.
                val bundle =
                    bundleOf(
                        "videoID" to fragment.mYouTubeUrl,
                        "isFromWiki" to false,
                        "titleName" to fragment.mPortName,
                    )
                BaseFragment.navController(fragment)
                    ?.navigate(R.id.action_detailsPortsFragment_to_youtubeFragment, bundle, null)
            }
            else -> {
                // Any option above 2 or below 0 ends here.
                logEvent("Wiki_btn_click")
                val bundle =
                    bundleOf(
                        "videoID" to fragment.mWikiUrl,
                        "isFromWiki" to true,
                        "titleName" to fragment.mPortName,
                    )
                BaseFragment.navController(fragment)
                    ?.navigate(R.id.action_detailsPortsFragment_to_youtubeFragment, bundle, null)
            }
        }
    }
}
