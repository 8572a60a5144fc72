/*
 * Turns rotation-vector sensor readings into a compass heading for the compass fragment and
 * reports sensor accuracy to its view model. Each reading becomes a rotation matrix. That matrix
 * is remapped to the current screen rotation so the heading follows the way the screen faces, then
 * reduced to an azimuth in degrees. When the view model's declination switch is on, the location
 * that the location listener last wrote there supplies a magnetic declination, which is added to
 * the heading. The result goes to the fragment through updateAzimuth, while other sensor types are
 * only logged as unexpected.
 */
package app.listeners2

import android.hardware.GeomagneticField
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Build
import android.util.Log
import android.view.Surface
import com.veldelix.shipfinder.shiptracker.marine.model.DisplayRotation
import com.veldelix.shipfinder.shiptracker.marine.model.SensorAccuracy
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.CompassFragment
import model.Azimuth
import logging.logUnexpected

class CompassSensorListener(private val fragment: CompassFragment) : SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        when (sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                // Maps the platform status constants one-to-one onto SensorAccuracy; any value
                // outside the five known ones is logged and treated as NO_CONTACT rather than
                // failing.
                val sensorAccuracy = when (accuracy) {
                    SensorManager.SENSOR_STATUS_UNRELIABLE -> SensorAccuracy.UNRELIABLE
                    SensorManager.SENSOR_STATUS_ACCURACY_LOW -> SensorAccuracy.LOW
                    SensorManager.SENSOR_STATUS_ACCURACY_MEDIUM -> SensorAccuracy.MEDIUM
                    SensorManager.SENSOR_STATUS_ACCURACY_HIGH -> SensorAccuracy.HIGH
                    SensorManager.SENSOR_STATUS_NO_CONTACT -> SensorAccuracy.NO_CONTACT
                    else -> {
                        Log.w("TAG", "Encountered unexpected sensor accuracy value '$accuracy'")
                        SensorAccuracy.NO_CONTACT
                    }
                }
                fragment.viewModel().accuracy.value = sensorAccuracy
                Log.v("TAG", "Sensor accuracy $sensorAccuracy")
            }
            else -> logUnexpected(sensor.type, "Unexpected accuracy changed event of type ", "TAG")
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        when (event.sensor.type) {
            Sensor.TYPE_ROTATION_VECTOR -> {
                // Only the first three rotation-vector components are copied; given a
                // three-element array, getRotationMatrixFromVector works out the missing scalar
                // part itself, assuming a unit quaternion.
                val rotationVector = event.values
                val x = rotationVector[0]
                val y = rotationVector[1]
                val z = rotationVector[2]

                // On API 30 and later the display comes from the fragment's view, so requireView
                // throws if the view is not created; older releases fall back to the window
                // manager's default display.
                val display =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        fragment.requireView().display
                    } else {
                        fragment.requireActivity().windowManager.defaultDisplay
                    }
                // A null display gives a null rotation, which the else branch below treats like
                // ROTATION_0, leaving the axes unmapped.
                val rotation = display?.rotation
                val displayRotation = when (rotation) {
                    Surface.ROTATION_0 -> DisplayRotation.ROTATION_0
                    Surface.ROTATION_90 -> DisplayRotation.ROTATION_90
                    Surface.ROTATION_180 -> DisplayRotation.ROTATION_180
                    Surface.ROTATION_270 -> DisplayRotation.ROTATION_270
                    else -> DisplayRotation.ROTATION_0
                }
                val rotationMatrix = FloatArray(9)
                SensorManager.getRotationMatrixFromVector(rotationMatrix, floatArrayOf(x, y, z))
                // Remap the device axes so the azimuth follows the current screen orientation
                val adjustedRotationMatrix = FloatArray(9)
                when (displayRotation) {
                    DisplayRotation.ROTATION_0 -> {
                        SensorManager.remapCoordinateSystem(
                            rotationMatrix,
                            SensorManager.AXIS_X,
                            SensorManager.AXIS_Y,
                            adjustedRotationMatrix
                        )
                    }
                    // Each case swaps or negates the X and Y axes to match the quarter turn; for
                    // example at ROTATION_90 the device Y axis becomes the new X and minus X
                    // becomes the new Y.
                    DisplayRotation.ROTATION_90 -> {
                        SensorManager.remapCoordinateSystem(
                            rotationMatrix,
                            SensorManager.AXIS_Y,
                            SensorManager.AXIS_MINUS_X,
                            adjustedRotationMatrix
                        )
                    }
                    DisplayRotation.ROTATION_180 -> {
                        SensorManager.remapCoordinateSystem(
                            rotationMatrix,
                            SensorManager.AXIS_MINUS_X,
                            SensorManager.AXIS_MINUS_Y,
                            adjustedRotationMatrix
                        )
                    }
                    DisplayRotation.ROTATION_270 -> {
                        SensorManager.remapCoordinateSystem(
                            rotationMatrix,
                            SensorManager.AXIS_MINUS_Y,
                            SensorManager.AXIS_X,
                            adjustedRotationMatrix
                        )
                    }
                }

                val orientationAngles = FloatArray(3)
                // getOrientation fills azimuth, pitch and roll in radians; only the azimuth, in
                // the range -π to π, is used, so for example -π/2 becomes -90 degrees.
                SensorManager.getOrientation(adjustedRotationMatrix, orientationAngles)
                val azimuthRadians = orientationAngles[0]
                val azimuthDegrees = Math.toDegrees(azimuthRadians.toDouble()).toFloat()

                var azimuth = Azimuth(azimuthDegrees)
                val useDeclination = fragment.viewModel().useDeclination.value
                // Compared with true so that a null switch value counts as off.
                if (useDeclination == true) {
                    val location = fragment.viewModel().location.value
                    var declination = 0f
                    // Without a known location the declination stays 0, so the heading is left as
                    // measured.
                    if (location != null) {
                        declination = GeomagneticField(
                            location.latitude.toFloat(),
                            location.longitude.toFloat(),
                            location.altitude.toFloat(),
                            location.time,
                        ).declination
                    }
                    // Declination is east-positive, so a magnetic heading of 10 degrees with a
                    // declination of 3 becomes 13.
                    azimuth = Azimuth(azimuth.degrees + declination)
                }

                fragment.updateAzimuth(azimuth)
            }
            else -> logUnexpected(event.sensor.type, "Unexpected sensor changed event of type ", "TAG")
        }
    }
}
