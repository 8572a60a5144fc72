/*
 * Tests the compass screen opened from home, feeding rotation-vector readings through
 * Robolectric's sensor shadow and checking the azimuth the dial shows. openCompass can register a
 * rotation sensor before the start, so the screen sees it when it looks for one;
 * sendHeadingReading sends one fixed reading and reads the dial back. The tests cover accuracy
 * mapping, remapping for each display rotation, magnetic declination taken from the last known
 * location and from updates, and a location permission that is asked for only once.
 */
package ports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import analytics.Analytics;
import com.veldelix.shipfinder.shiptracker.R;
import com.veldelix.shipfinder.shiptracker.marine.model.SensorAccuracy;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.CompassFragment;
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.HomeFragment;
import com.veldelix.shipfinder.shiptracker.marine.view.CompassView;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

/** The compass, from home's compass tile. */
@RunWith(RobolectricTestRunner.class)
public class CompassTest extends AppScreens {
  /**
   * About 0.7071; used as both z and w of the rotation vector it describes a 90 degree turn about
   * the z axis, since w = cos(45°) and z = sin(45°).
   */
  static final float SIN45 = (float) Math.sin(Math.PI / 4);
  /**
   * Stays null when openCompass ran without a sensor; readings are sent only after a start with
   * one.
   */
  Sensor rotationSensor;

  ShadowSensorManager sensors() {
    return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
  }

  static LocationManager locations() {
    return (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
  }

  CompassFragment openCompass(boolean withSensor) {
    if (withSensor) {
      // Added before startHome, so the compass finds it when it looks for a sensor and registers
      // its listener.
      rotationSensor = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
      sensors().addSensor(rotationSensor);
    }
    startHome();
    click(R.id.imageFour); // home's compass tile
    assertTrue("compass expected, got " + current(), current() instanceof CompassFragment);
    return (CompassFragment) current();
  }

  /** A device turned 90 degrees counter-clockwise about the vertical axis: magnetic heading 270. */
  float sendHeadingReading() {
    sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder()
        .setSensor(rotationSensor).setValues(new float[] {0f, 0f, SIN45, SIN45}).build());
    // The idle lets any dial update posted to the main thread run before the azimuth is read.
    idle();
    return compassView().getAzimuth();
  }

  CompassView compassView() {
    // Finds the first CompassView anywhere under the current fragment's view.
    return find(current().requireView(), CompassView.class);
  }

  @Test
  public void compassShowsSensorHeadingAndAccuracyBackLeaves() {
    CompassFragment compass = openCompass(true);
    // Whether a sensor is present is shown through the dial's parent, which is visible here.
    assertEquals(View.VISIBLE, ((View) compassView().getParent()).getVisibility());
    assertEquals(270f, sendHeadingReading(), 0.01f);
    // The content description carries the heading as whole degrees followed by a degree sign.
    assertEquals("270°", compassView().getContentDescription().toString());

    // Accuracy changes are delivered by calling the registered listener directly.
    SensorEventListener listener = sensors().getListeners().get(0);
    listener.onAccuracyChanged(rotationSensor, SensorManager.SENSOR_STATUS_ACCURACY_HIGH);
    assertEquals(SensorAccuracy.HIGH, compass.viewModel().accuracy.getValue());
    listener.onAccuracyChanged(rotationSensor, 99); // unknown code: least usable state
    assertEquals(SensorAccuracy.NO_CONTACT, compass.viewModel().accuracy.getValue());

    back();
    assertTrue(current() instanceof HomeFragment);
    assertTrue(Analytics.getEvents().contains("CompassFragment_BackPress"));
    // Leaving the screen unregisters the sensor listener.
    assertTrue(sensors().getListeners().isEmpty());
  }

  @Test
  public void headingIsRemappedForEachDisplayRotation() {
    openCompass(true);
    int[] rotations = {Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270};
    // The same reading under each display rotation: every 90 degree step adds 90 to the heading,
    // with 270 + 90 wrapping to 0.
    float[] expected = {270f, 0f, 90f, 180f};
    for (int i = 0; i < rotations.length; i++) {
      // The display rotation is changed before each reading, and the expected heading changes with
      // it.
      shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(rotations[i]);
      assertEquals("rotation " + rotations[i], expected[i], sendHeadingReading(), 0.01f);
    }
  }

  @Test
  public void declinationOfLastLocationIsAddedOnlyWhenEnabled() {
    // Granted up front, so the compass can use the last known fix as soon as it opens.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    LocationManager lm = locations();
    Location greenland = location(64.18, -51.72);
    shadowOf(lm).simulateLocation(greenland); // the last known fix when the compass opens
    CompassFragment compass = openCompass(true);
    // The expected value is the raw 270 plus the platform model's declination for that place and
    // time, wrapped into [0, 360).
    assertEquals(heading(270f + declination(greenland)), sendHeadingReading(), 0.01f);

    Location tokyo = location(35.65, 139.84); // a location update replaces the fix
    shadowOf(lm).simulateLocation(tokyo);
    idle();
    assertEquals(heading(270f + declination(tokyo)), sendHeadingReading(), 0.01f);

    // Turning the setting off drops the declination and leaves the raw 270.
    compass.viewModel().useDeclination.setValue(false);
    assertEquals(270f, sendHeadingReading(), 0.01f);
  }

  /** The compass's request for the location permission, answered by the user. */
  ShadowActivity.PermissionsRequest answerPermissionRequest(int result) {
    // The compass's request is the activity's last one; without a prior grant the screen asks at
    // start.
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertNotNull("location permission asked for", request);
    assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        Arrays.asList(request.requestedPermissions));
    if (result == PackageManager.PERMISSION_GRANTED) {
      // The permissions are granted at the application level only for a grant; the result array
      // sent below does not change what the app holds.
      shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
    }
    // Every requested permission gets the same answer.
    int[] results = new int[request.requestedPermissions.length];
    Arrays.fill(results, result);
    // The answer goes through the activity, which is where the system delivers permission results.
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    idle();
    return request;
  }

  @Test
  public void withoutSensorDialHiddenAndRefusedPermissionIsNotAskedAgain() {
    CompassFragment compass = openCompass(false);
    // Without a sensor the dial's parent is INVISIBLE and no sensor listener is registered.
    assertEquals(View.INVISIBLE, ((View) compassView().getParent()).getVisibility());
    assertTrue(sensors().getListeners().isEmpty());
    ShadowActivity.PermissionsRequest request = answerPermissionRequest(PackageManager.PERMISSION_DENIED);
    compass.onResume(); // as after the permission dialog
    // The same request object means no new request was made after the refusal.
    assertSame("asked once", request, shadowOf(activity).getLastRequestedPermission());
    assertFalse(compass.viewModel().locationEnabled.getValue());
    LocationManager lm = locations();
    // A refusal leaves no location listener registered.
    assertTrue(shadowOf(lm).getLocationUpdateListeners().isEmpty());
  }

  @Test
  public void grantedPermissionStartsLocationUpdates() {
    CompassFragment compass = openCompass(true);
    // Location use stays off until the permission is answered.
    assertFalse(compass.viewModel().locationEnabled.getValue());
    answerPermissionRequest(PackageManager.PERMISSION_GRANTED);
    assertTrue(compass.viewModel().locationEnabled.getValue());
    LocationManager lm = locations();
    assertFalse(shadowOf(lm).getLocationUpdateListeners().isEmpty());
  }

  static Location location(double lat, double lon) {
    Location l = new Location(LocationManager.GPS_PROVIDER);
    l.setLatitude(lat);
    l.setLongitude(lon);
    // A fixed time keeps the declination from the platform's field model the same on every run.
    l.setTime(1767225600000L); // 2026-01-01
    return l;
  }

  static float declination(Location l) {
    // Altitude 0; GeomagneticField reports the declination in degrees, positive east.
    float d = new GeomagneticField((float) l.getLatitude(), (float) l.getLongitude(), 0f, l.getTime()).getDeclination();
    // A declination above 5 degrees in size is far beyond the 0.01 tolerance, so a heading that
    // lacks the correction fails.
    assertTrue("test locations need a clear declination", Math.abs(d) > 5f);
    return d;
  }

  static float heading(float degrees) {
    // Java's % keeps the sign, so -10 % 360 is -10; adding 360 gives 350, and the second % maps
    // 360 to 0. For example, 270 + 100 = 370 gives 10.
    return ((degrees % 360f) + 360f) % 360f;
  }

  static <T> T find(View v, Class<T> type) {
    // Depth-first, returning the first view of the type in child order, or null.
    if (type.isInstance(v)) return type.cast(v);
    if (v instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
        T found = find(((ViewGroup) v).getChildAt(i), type);
        if (found != null) return found;
      }
    }
    return null;
  }
}
