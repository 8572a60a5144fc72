/*
 * Receives location updates and stores each new fix in the compass fragment's view model, where
 * the sensor listener reads it for declination.
 */
package app.listeners2

import android.location.Location
import android.location.LocationListener
import android.util.Log
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.CompassFragment

class CompassLocationListener(private val fragment: CompassFragment) : LocationListener {
    override fun onLocationChanged(location: Location) {
        Log.v("TAG", "Location changed to $location")
        fragment.viewModel().location.value = location
    }
}
