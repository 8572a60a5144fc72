package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import android.os.Bundle
import kotlinx.coroutines.delay

/**
 * Waits 50 ms, then navigates. Skipped when safeNavController returns null.
 */
suspend fun navigateAfterAdClosed2(
    fragment: HomeFragment,
    destId: Int,
    bundle: Bundle?
) {
    delay(50)

    BaseFragment.navController(fragment)?.navigate(
        destId,
        bundle,
        null
    )
}
