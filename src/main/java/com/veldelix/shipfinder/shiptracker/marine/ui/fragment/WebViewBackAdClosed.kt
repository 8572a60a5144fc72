package com.veldelix.shipfinder.shiptracker.marine.ui.fragment

import kotlinx.coroutines.delay

/**
 * Waits 50 ms, then leaves the web page (WebViewBackAdListener's continuation).
 */
suspend fun navigateBackAfterAdClosed(fragment: WebViewFragment) {
    // The coroutine runs in lifecycleScope, so navigation is dropped if the
    // fragment is destroyed during the 50 ms wait.
    delay(50)
    fragment.navigateBack()
}
