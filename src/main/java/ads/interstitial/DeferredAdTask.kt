package ads.interstitial

/**
 * Deferred interstitial work, selected by [kind]:
 * 0: the splash waited and still has no ad to show: its fallback runs (the splash goes on);
 * any other: clears a timeout left pending.
 */
class DeferredAdTask(val manager: InterstitialAdManager, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                manager.cancelTimeout()
                manager.fallbackAction?.run()
            }
            else -> manager.cancelTimeout()
        }
    }
}
