/*
 * Shows every port from the bundled JSON and resubmits the full list each time the view is
 * created. System Back reaches PortsFragmentCallback kind 2 through a callback registered on each
 * view creation. navigateBack uses kind 0 of the same class.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.MarineDetailsAdapter
import app.listeners.ClickDispatcher
import app.listeners2.PortsFragmentCallback
import app.ui.callbacks.CallbackAdapter
import com.veldelix.shipfinder.shiptracker.R
import com.veldelix.shipfinder.shiptracker.marine.model.MarineDetailsModel
import org.json.JSONArray
import app.binding.PortsBinding

/**
 * The ports list, read from the data file the app ships (assets/ports.json). A tap opens the
 * port's details (CallbackAdapter kind 3).
 */
class PortsFragment : BaseFragment(R.layout.fragment_ports) {
    private var binding: PortsBinding? = null
    /**
     * Built on first use and kept by the fragment, so one adapter serves every recreated view.
     */
    private val adapter by lazy { MarineDetailsAdapter(CallbackAdapter(this, 3)) }

    override fun navigateBack() {
        PortsFragmentCallback(this, 0).invoke()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is gone.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = PortsBinding.bind(view)
        binding = b
        Analytics.logEvent("PortsFragment_Launch")
        (b.backBtn as View).setOnClickListener(ClickDispatcher(this, 8))
        BaseFragment.addBackCallback(this, PortsFragmentCallback(this, 2))
        val recyclerView = b.recyclerView as RecyclerView
        recyclerView.layoutManager = LinearLayoutManager(hostActivity())
        recyclerView.adapter = adapter
        // The whole file is read and parsed here, before the list is shown.
        adapter.submitList(loadPorts(hostActivity()))
    }

    companion object {
        const val PORTS_FILE = "ports.json"

        /** The ports of assets/ports.json, in file order. */
        @JvmStatic
        fun loadPorts(context: Context): List<MarineDetailsModel> {
            // use closes the stream even if reading fails. A missing asset throws IOException.
            val text = context.assets.open(PORTS_FILE).bufferedReader().use { it.readText() }
            // The file's top level must be a JSON array, or JSONException is thrown.
            val array = JSONArray(text)
            // List(size) fills in index order. An empty array gives an empty list.
            return List(array.length()) { i ->
                val port = array.getJSONObject(i)
                // Each getter throws JSONException on a missing key. getDouble also accepts
                // numeric strings, so "51.9" reads as 51.9.
                MarineDetailsModel(
                    port_name = port.getString("port_name"),
                    port_latitude = port.getDouble("port_latitude"),
                    port_longitude = port.getDouble("port_longitude"),
                    port_about = port.getString("port_about"),
                    port_wiki_link = port.getString("port_wiki_link"),
                    port_youtube_link = port.getString("port_youtube_link"),
                )
            }
        }
    }
}
