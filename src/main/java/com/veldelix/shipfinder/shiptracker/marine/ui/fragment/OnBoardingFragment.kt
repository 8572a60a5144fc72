package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import analytics.Analytics
import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import app.ads.DiffCallbacks
import app.ads.MarineListAdapter
import app.listeners.ClickDispatcher
import app.listeners2.OnBoardingClickListener
import com.veldelix.shipfinder.shiptracker.R
import items.PortItem
import onboarding.OnBoardingBinding

/**
 * The tutorial: a pager of pages (image, title, subtitle). The button moves a page on; on the
 * last page OnBoardingClickListener ends the tutorial (premium offer or home).
 */
class OnBoardingFragment : BaseFragment(R.layout.fragment_on_boarding) {
    private var binding: OnBoardingBinding? = null
    private val adapter = MarineListAdapter(DiffCallbacks.pages)

    override fun navigateBack() {
        // First-run screen: with nothing to go back to, Back leaves the app.
        if (BaseFragment.navController(this)?.popBackStack() != true) {
            hostActivity().finish()
        }
    }

    // The button (ClickDispatcher kind 6): next page, or the end of the tutorial on the last one.
    fun onButtonClick() {
        val b = binding ?: return
        OnBoardingClickListener(this, b, adapter, 0).onClick(b.nextButton as View)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val b = OnBoardingBinding.bind(view)
        binding = b
        Analytics.logEvent("OnBoardingFragment_Launch")
        (b.viewPager as ViewPager2).adapter = adapter
        adapter.submitList(pages())
        (b.nextButton as View).setOnClickListener(ClickDispatcher(this, 6))
    }

    private fun pages(): List<PortItem> = listOf(
        PortItem(
            android.R.drawable.ic_dialog_map,
            getString(R.string.features_global),
            "Follow ships around the world on a live map."
        ),
        PortItem(
            android.R.drawable.ic_menu_mylocation,
            "Ports",
            "Find the large ports, their place on the map, a live view and more about them."
        ),
        PortItem(
            android.R.drawable.ic_menu_compass,
            "Compass",
            "A compass that points to true north wherever you are."
        )
    )
}
