package viewmodel

import android.location.Location
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.veldelix.shipfinder.shiptracker.marine.model.SensorAccuracy
import model.Azimuth

/**
 * State of the compass screen, observed by CompassBinding: the heading, the sensor's accuracy,
 * whether location updates run and the last fix, whether declination is added, haptic feedback,
 * and whether the compass is shown at all (a rotation-vector sensor exists).
 */
class DetailViewModel : ViewModel() {
    @JvmField
    val azimuth = MutableLiveData(Azimuth(0f))

    @JvmField
    val accuracy = MutableLiveData<SensorAccuracy>()

    @JvmField
    val locationEnabled = MutableLiveData(false)

    @JvmField
    val location = MutableLiveData<Location>()

    // True north: the declination of the last location is added to the magnetic heading.
    @JvmField
    val useDeclination = MutableLiveData(true)

    @JvmField
    val hapticEnabled = MutableLiveData(false)

    @JvmField
    val rootVisible = MutableLiveData(false)
}
