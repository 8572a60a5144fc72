package adconfig

import androidx.fragment.app.FragmentActivity
import app.ads2.NetworkChecker
import functions.BackPressCallback
import prefs.PreferencesStore

/**
 * How a web page is left once its back-press ad step is over. By default the page just closes
 * (screenDialog). With [openNextScreen] on, a user who may see ads (not premium, online, and the
 * page allows ads) is taken on to the next feature page of the page at [typePos]
 * (screenInterstitial) instead.
 */
object BackPressAds {
    /** Ad-config switch: after Back, open the next feature page rather than only closing. */
    @JvmField
    var openNextScreen = false

    fun show(
        activity: FragmentActivity,
        typePos: Int,
        safePrefs: PreferencesStore,
        canShowAds: Boolean,
        appState: NetworkChecker,
        screenDialog: BackPressCallback,
        screenInterstitial: BackPressCallback
    ) {
        val adsAllowed = canShowAds && !safePrefs.isPremium() && appState.isConnected()
        // typePos 0 to 6 are the pages that have a next screen.
        if (openNextScreen && adsAllowed && typePos in 0..6 && !activity.isFinishing) {
            screenInterstitial.invoke()
        } else {
            screenDialog.invoke()
        }
    }
}
