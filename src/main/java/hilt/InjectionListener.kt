package hilt

import android.content.Context
import androidx.activity.contextaware.OnContextAvailableListener
import app.ads2.ConsentHelper
import base.BaseActivity
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * Runs an activity's injection once its context is available, selected by [kind].
 * 0: BaseActivity.inject() (the app-wide services);
 * 1: the splash: also its consent manager.
 */
class InjectionListener(val target: Any?, val kind: Int) : OnContextAvailableListener {
    override fun onContextAvailable(context: Context) {
        when (kind) {
            0 -> (target as BaseActivity).inject()
            1 -> {
                val activity = target as SplashActivity
                activity.googleMobileAdsConsentManager = ConsentHelper(activity)
                activity.inject()
            }
            else -> {}
        }
    }
}
