package preload

import android.content.Context
import app.ads2.NetworkChecker
import app.openad.AppOpenLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.veldelix.shipfinder.shiptracker.MyApp
import prefs.PreferencesStore

/**
 * Preloads the app-open ad into MyApp's AppOpenAdManager during the splash, so the app has one
 * ready when it next comes back to the foreground. Nothing for premium users or offline, and
 * nothing while the manager holds an ad or is loading one.
 */
object AdPreloader {
    @JvmStatic
    fun preload(context: Context, adUnitId: String, prefs: PreferencesStore, network: NetworkChecker) {
        if (prefs.isPremium() || !network.isConnected()) return
        val manager = (MyApp.appContext as MyApp).appOpenManagerNew
        if (manager.appOpenAd != null || !manager.isLoading) return
        manager.isLoading = false
        AppOpenAd.load(context, adUnitId, AdRequest.Builder().build(), AppOpenLoadCallback(manager))
    }
}
