package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import android.os.Bundle
import kotlinx.coroutines.delay

/**
 * Waits 50 ms, then navigates. Skipped when navController returns null.
 */
suspend fun navigateAfterLoadedAd(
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
