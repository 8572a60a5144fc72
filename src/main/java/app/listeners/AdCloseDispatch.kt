package app.listeners

import ads.interstitial.InterstitialAdManager

/**
 * Interstitial bookkeeping on the UI thread, selected by [kind]; [value] is its number.
 * 5: stores [value] as the back-press count toward the next interstitial (MAIN_INTERSTITIAL_KEY);
 *    0 after an ad was shown.
 */
class AdCloseDispatch(val manager: InterstitialAdManager, val value: Int, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            5 -> manager.adPolicy.sharedPreferences.edit().putInt("MAIN_INTERSTITIAL_KEY", value).apply()
            else -> {}
        }
    }
}
