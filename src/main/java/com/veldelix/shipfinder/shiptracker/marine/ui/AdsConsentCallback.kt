/*
 * Lets the consent request callbacks start the splash screen's ads SDK initialization.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui

class AdsConsentCallback(val activity: SplashActivity) {
    fun initializeAdsIfAllowed() {
        activity.initializeMobileAdsSdk()
    }
}
