/*
 * Builds its view tree in code in onCreateView, a full-size MapView with a back button laid over
 * it, and forwards each lifecycle step to that MapView. onCreateView must hand the MapView its
 * saved state before onViewCreated asks for the map. The map itself arrives later through a
 * callback, and onDestroyView destroys the MapView together with the view.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.listeners.ClickDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.veldelix.shipfinder.shiptracker.R

/**
 * The port on a map: a marker titled "titleName" at ("lat", "long"), with the camera moved there.
 * The screen is a MapView with a back button over it; the view gets the fragment's lifecycle, which
 * the Maps SDK needs before getMapAsync answers.
 */
class MapsFragment : BaseFragment(0) {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the forwarding calls below do nothing
     * while no view exists.
     */
    private var mapView: MapView? = null
    /**
     * Stays null until the getMapAsync callback has run. Code outside can read it but never set
     * it.
     */
    var googleMap: GoogleMap? = null
        private set

    override fun navigateBack() {
        BaseFragment.navController(this)?.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val map = MapView(context)
        // The map is added first because FrameLayout draws its children in order, which puts the
        // back button on top.
        root.addView(map, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        // The back button: the placeholder plate with its word, as the layouts' back buttons.
        val back = TextView(context, null, 0, R.style.ButtonWord)
        back.setBackgroundResource(R.drawable.ic_back)
        back.setText(R.string.back)
        back.gravity = Gravity.CENTER
        // Converts dp to pixels. At density 2.0, the 64 dp minimum width becomes 128 px and the 36
        // dp minimum height becomes 72 px.
        val dp = resources.displayMetrics.density
        back.minWidth = (64 * dp).toInt()
        back.minHeight = (36 * dp).toInt()
        back.contentDescription = getString(R.string.back)
        back.setOnClickListener(ClickDispatcher(this, 5))
        val place = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // Only the top and left margins are set, which keeps the button 8 dp in from the top-left
        // corner.
        place.setMargins((8 * dp).toInt(), (8 * dp).toInt(), 0, 0)
        root.addView(back, place)
        // The MapView needs onCreate before any of its other lifecycle calls. This bundle is the
        // same one onSaveInstanceState writes into.
        map.onCreate(savedInstanceState)
        mapView = map
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("MapsFragment_Launch")
        val args = arguments
        // Bundle.getDouble returns 0.0 for an absent key, so a missing "lat" or "long" puts the
        // marker at 0.0, like a null bundle does.
        val position = LatLng(args?.getDouble("lat") ?: 0.0, args?.getDouble("long") ?: 0.0)
        val title = args?.getString("titleName")
        // The callback runs later, and position and title are captured now.
        mapView?.getMapAsync { map ->
            googleMap = map
            map.addMarker(MarkerOptions().position(position).title(title))
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(position, ZOOM))
        }
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    /**
     * On the way down the MapView is paused before super, the reverse of onStart and onResume.
     */
    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onStop() {
        mapView?.onStop()
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mapView?.onSaveInstanceState(outState)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    /**
     * The MapView belongs to the view, so it is destroyed here rather than in onDestroy. Dropping
     * the reference stops later forwarded calls from reaching a destroyed map.
     */
    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Maps zoom level handed to newLatLngZoom. Each step up doubles the scale.
         */
        const val ZOOM = 12f
    }
}
