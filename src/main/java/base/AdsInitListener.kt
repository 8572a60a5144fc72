package base

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/** Once the ads SDK has started, the splash loads its ad (on the main thread). */
class AdsInitListener(val activity: SplashActivity) : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        activity.runOnUiThread {
            if (!activity.isFinishing && !activity.isDestroyed) activity.loadSplashAd()
        }
    }
}
