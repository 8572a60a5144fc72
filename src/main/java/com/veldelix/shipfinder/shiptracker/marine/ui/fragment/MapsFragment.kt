package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import app.listeners.ClickDispatcher
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

/**
 * The port on a map: a marker titled "titleName" at ("lat", "long"), with the camera moved there.
 * The screen is a MapView with a back button over it; the view gets the fragment's lifecycle, which
 * the Maps SDK needs before getMapAsync answers.
 */
class MapsFragment : BaseFragment(0) {
    private var mapView: MapView? = null
    var googleMap: GoogleMap? = null
        private set

    override fun navigateBack() {
        BaseFragment.navController(this)?.popBackStack()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val root = FrameLayout(context)
        val map = MapView(context)
        root.addView(map, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val back = ImageView(context)
        back.setImageResource(android.R.drawable.ic_menu_revert)
        back.contentDescription = "Back"
        back.setOnClickListener(ClickDispatcher(this, 5))
        root.addView(back, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        map.onCreate(savedInstanceState)
        mapView = map
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Analytics.logEvent("MapsFragment_Launch")
        val args = arguments
        val position = LatLng(args?.getDouble("lat") ?: 0.0, args?.getDouble("long") ?: 0.0)
        val title = args?.getString("titleName")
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

    override fun onDestroyView() {
        mapView?.onDestroy()
        mapView = null
        super.onDestroyView()
    }

    companion object {
        const val ZOOM = 12f
    }
}
