package listeners

import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.veldelix.shipfinder.shiptracker.marine.ui.AdsConsentCallback
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity
import functions.Callback

/**
 * Adapts a listener interface to the app's handlers, selected by [kind]; [target] is the handler.
 * 2: consent info update failed: ads start only if consent from earlier allows them, otherwise
 *    the splash goes on to MainActivity without ads;
 * 5: task success: the result goes to the Callback [target].
 */
class ListenerAdapter(val target: Any?, val kind: Int) :
    ConsentInformation.OnConsentInfoUpdateFailureListener, OnSuccessListener<Any?> {

    override fun onConsentInfoUpdateFailure(error: FormError?) {
        when (kind) {
            2 -> {
                val callback = target as AdsConsentCallback
                val activity = callback.activity
                callback.initializeAdsIfAllowed()
                if (!activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                    SplashActivity.navigateToMain(activity)
                }
            }
            else -> {}
        }
    }

    override fun onSuccess(result: Any?) {
        when (kind) {
            5 -> (target as Callback).invoke(result)
            else -> {}
        }
    }
}
