package interstitial

/** Told when an interstitial step is over: the ad was closed, failed, or was not shown. */
interface AdClosedListener {
    fun onAdClosed()
}
