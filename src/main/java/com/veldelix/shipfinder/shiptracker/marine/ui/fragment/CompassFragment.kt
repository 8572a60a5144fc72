/*
 * Sensor and location listeners are registered in onResume and removed in onPause, so readings
 * reach the screen only while it is resumed. onViewCreated builds the data binding and hides the
 * compass when no rotation-vector sensor exists. Values flow through DetailViewModel, which the
 * binding observes with the view's lifecycle owner.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.binding.CompassBinding
import app.binding.CompassBindingImpl
import app.listeners.ClickDispatcher
import app.listeners2.CompassFragmentCallback
import app.listeners2.CompassLocationListener
import app.listeners2.CompassSensorListener
import com.veldelix.shipfinder.shiptracker.R
import model.Azimuth
import viewmodel.DetailViewModel

/**
 * Compass: listens to the rotation-vector sensor (CompassSensorListener turns readings into an
 * azimuth) and, when location permission is granted, to location updates for the declination. The
 * permission is asked for once; refused, the compass stays on magnetic north.
 * CompassView shows the azimuth through CompassBinding.
 */
class CompassFragment : BaseFragment(R.layout.fragment_compass) {
    /**
     * Cleared in onDestroyView, so it is null between that call and the next onViewCreated.
     */
    private var binding: CompassBinding? = null
    private var sensorManager: SensorManager? = null
    private var locationManager: LocationManager? = null
    private val sensorListener = CompassSensorListener(this)
    private val locationListener = CompassLocationListener(this)
    /**
     * Kept per fragment instance, so the request is launched at most once even though
     * startLocationUpdates runs on every resume.
     */
    private var permissionAsked = false
    /**
     * Registered as a field initializer, because the Activity Result API needs registration before
     * the fragment is created. One granted permission, fine or coarse, is enough, and updates
     * start only if the screen is still resumed.
     */
    private val permissionRequest = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
        if (result.values.any { it } && isResumed) startLocationUpdates()
    }

    /**
     * Scoped to this fragment's own ViewModelStore, and NewInstanceFactory needs DetailViewModel
     * to have a no-argument constructor.
     */
    private val detailViewModel by lazy {
        ViewModelProvider(viewModelStore, ViewModelProvider.NewInstanceFactory())[DetailViewModel::class.java]
    }

    fun viewModel(): DetailViewModel = detailViewModel

    fun updateAzimuth(azimuth: Azimuth) {
        detailViewModel.azimuth.value = azimuth
    }

    override fun navigateBack() {
        CompassFragmentCallback(this, 0).invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = CompassBindingImpl(view)
        b.viewModel = detailViewModel
        b.setLifecycleOwner(viewLifecycleOwner)
        binding = b
        Analytics.logEvent("CompassFragment_Launch")
        b.photoImage.setOnClickListener(ClickDispatcher(this, 4))
        BaseFragment.addBackCallback(this, CompassFragmentCallback(this, 2))
        val context = hostActivity()
        sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager?
        // Without a rotation-vector sensor there is no heading to show.
        detailViewModel.rootVisible.value =
            sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null
        b.executePendingBindings()
    }

    override fun onResume() {
        super.onResume()
        sensorManager?.let { manager ->
            manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
                manager.registerListener(sensorListener, it, SensorManager.SENSOR_DELAY_GAME)
            }
        }
        startLocationUpdates()
    }

    override fun onPause() {
        // Pairs with the registration in onResume. Without it, sensor and location updates keep
        // arriving while the screen is hidden.
        sensorManager?.unregisterListener(sensorListener)
        locationManager?.removeUpdates(locationListener)
        super.onPause()
    }

    // Location updates run only with a location permission; the last known fix is used at once.
    @SuppressLint("MissingPermission")
    private fun startLocationUpdates() {
        val manager = locationManager ?: return
        val context = hostActivity()
        val permissions = arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        val granted = permissions.any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
        if (!granted && !permissionAsked) {
            permissionAsked = true
            permissionRequest.launch(permissions)
        }
        // getProviders(true) lists only enabled providers. With no permission, or with location
        // switched off, locationEnabled becomes false and no updates are requested.
        val providers = if (granted) manager.getProviders(true) else emptyList()
        detailViewModel.locationEnabled.value = providers.isNotEmpty()
        for (provider in providers) {
            manager.getLastKnownLocation(provider)?.let {
                // A last known fix only fills an empty location, so a value set earlier is not
                // replaced by an older fix.
                if (detailViewModel.location.value == null) detailViewModel.location.value = it
            }
            // Each provider reports no more often than every 1000 ms and only after a move of at
            // least 1 m.
            manager.requestLocationUpdates(provider, 1000L, 1f, locationListener)
        }
    }
}
