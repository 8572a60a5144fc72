package utils

import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.veldelix.shipfinder.shiptracker.marine.ui.AdsConsentCallback
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * Consent steps of the splash, selected by [kind].
 * 0: the consent info is up to date: the consent form is shown if one is required;
 * 1: the form is done (or was not needed): ads start when consent allows them, otherwise the
 *    splash goes on to MainActivity without ads.
 */
class ConsentListener(val kind: Int, val activity: SplashActivity, val callback: AdsConsentCallback) :
    ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentForm.OnConsentFormDismissedListener {

    override fun onConsentInfoUpdateSuccess() {
        if (kind == 0) {
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ConsentListener(1, activity, callback))
        }
    }

    override fun onConsentFormDismissed(error: FormError?) {
        if (kind == 1) {
            callback.initializeAdsIfAllowed()
            if (!activity.googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
                SplashActivity.navigateToMain(activity)
            }
        }
    }
}
