/*
 * Splash screen that starts the app and decides which startup ad, if any, to show before opening
 * MainActivity. On first launch in the process it starts app-wide services, then either requests
 * ad consent and initializes the ads SDK for non-premium users, or checks for a Play update for
 * premium users. It also starts a Remote Config fetch. loadSplashAd chooses between a splash
 * interstitial run by the shared interstitialAdManager and an app-open ad, which
 * showAppOpenAdIfReady shows only once the activity is resumed. The lifecycle methods pause or
 * cancel ad timeouts and register or unregister the update listener.
 */
package com.veldelix.shipfinder.shiptracker.marine.ui

import actions.SplashAction
import analytics.Analytics
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import base.AdsInitListener
import base.BaseActivity
import base.SplashAdLoadCallback
import base.SplashCallbacks
import base.UpdateStateListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.veldelix.shipfinder.shiptracker.MyApp
import com.veldelix.shipfinder.shiptracker.R
import databinding.ActivitySplashBinding
import events.AdEventListener
import flags.AdFlags
import app.openad.AdCallbackWrapper
import app.ui.callbacks.CallbackAdapter
import hilt.InjectionListener
import interstitial.InterstitialAction
import ads.interstitial.InterstitialAdManager
import ads.interstitial.SplashInterstitialLoadCallback
import ads.interstitial.NativeAdListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import listeners.ListenerAdapter
import preload.AdPreloader
import remote.RemoteConfigCompleteListener
import remote.RemoteConfigUpdateListener
import utils.ConsentListener
import app.ads2.ConsentHelper

class SplashActivity : BaseActivity() {
    /**
     * The loaded app-open ad and its state flags. showAppOpenAdIfReady shows the ad only while
     * resumed and adLoaded are true and adShowing is false.
     */
    var appOpenAd: AppOpenAd? = null
    var adLoaded = false
    var adShowing = false
    var resumed = false

    /**
     * Set by navigateToMain so that MainActivity is started only once, even if both an ad callback
     * and a fallback try to navigate.
     */
    var navigatedToMain = false

    /**
     * Makes MobileAds.initialize run at most once per activity, although onCreate and the consent
     * callback can both call initializeMobileAdsSdk.
     */
    var adsInitialized = false

    /**
     * Must be assigned before onCreate reads consentInformation from it.
     */
    lateinit var googleMobileAdsConsentManager: ConsentHelper

    var appUpdateListener: UpdateStateListener? = null

    /**
     * Created only in checkForAppUpdate, so onPause and onResume check isInitialized before using
     * it.
     */
    lateinit var appUpdateManager: AppUpdateManager

    private val viewBinding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }

    /**
     * Registered in a field initializer because activity result launchers must be registered
     * before the activity is started.
     */
    val permissionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult(), SplashCallbacks(this))

    init {
        injected = false
        addOnContextAvailableListener(InjectionListener(this, 1))
    }

    override fun inject() {}

    /**
     * Asks Play for update info. On success the result goes to a CallbackAdapter, and on failure
     * or cancel it goes to SplashCallbacks. In this class it is called only for premium users.
     */
    fun checkForAppUpdate() {
        appUpdateManager = AppUpdateManagerFactory.create(this)
        val appUpdateInfoTask = appUpdateManager.appUpdateInfo
        val updateInfoHandler = CallbackAdapter(this, 1)
        appUpdateInfoTask.addOnSuccessListener(ListenerAdapter(updateInfoHandler, 5))
        appUpdateInfoTask.addOnFailureListener(SplashCallbacks(this))
        appUpdateInfoTask.addOnCanceledListener(SplashCallbacks(this))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        Analytics.logEvent("Splash_Launch")
        // Resets the shared interstitial manager so that a finish action or paused state from an
        // earlier splash does not carry over.
        val adManager = interstitialAdManager
        adManager.onAdFinished = null
        adManager.isPaused = false
        adManager.loadingShown = false
        // One-time start of app-wide services; ads only for non-premium users whose consent allows them
        val app = MyApp.appContext as MyApp
        // The app-level flag keeps this block to once per process, even if the splash is opened
        // again. Each step swallows its own exception so that one failure does not stop the
        // others.
        if (!app.initialized) {
            app.initialized = true
            if (!app.mMyPref.isPremium()) {
                try {
                    app.registerActivityLifecycleCallbacks(app)
                } catch (e: Exception) {
                }
                try {
                    if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) MobileAds.initialize(app)
                } catch (e: Exception) {
                }
            }
            try {
                FirebaseApp.initializeApp(app)
            } catch (e: Exception) {
            }
        }
        appUpdateListener = UpdateStateListener(this)
        // Calling initializeMobileAdsSdk right after the request covers consent already stored
        // from a past run. The consent callback may call it again, and the adsInitialized flag
        // makes that second call do nothing.
        if (!myPref.isPremium()) {
            val consentCallback = AdsConsentCallback(this)
            val debugSettings = ConsentDebugSettings.Builder(this)
                .addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build()
            val params = ConsentRequestParameters.Builder()
                .setConsentDebugSettings(debugSettings).build()
            googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
                this,
                params,
                ConsentListener(0, this, consentCallback),
                ListenerAdapter(consentCallback, 2)
            )
            initializeMobileAdsSdk()
        } else {
            // Premium users skip consent and ads and go straight to the update check.
            checkForAppUpdate()
        }
        val configHandler = remote.RemoteConfigHandler()
        try {
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // With a 5000-second minimum, a new network fetch happens at most about every 83
            // minutes. Fetches within that window return the activated values.
            val configSettings = FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(5000L)
                .build()
            remoteConfig.setConfigSettingsAsync(configSettings)
            remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
            // Both the first fetch and the real-time updates are passed to the same configHandler.
            remoteConfig.fetchAndActivate().addOnCompleteListener(RemoteConfigCompleteListener(remoteConfig, configHandler))
            remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener(remoteConfig, configHandler))
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        try {
            // Cancels a pending interstitial timeout so it cannot fire after the activity is
            // destroyed.
            if (AdFlags.splashInterstitial) interstitialAdManager.cancelTimeout()
        } catch (e: Exception) {
        }
        super.onDestroy()
    }

    override fun onPause() {
        try {
            // Clearing resumed stops showAppOpenAdIfReady from showing an ad while the activity is
            // in the background.
            resumed = false
            if (::appUpdateManager.isInitialized) {
                val installStateUpdatedListener = appUpdateListener
                if (installStateUpdatedListener != null) {
                    appUpdateManager.unregisterListener(installStateUpdatedListener)
                }
            }
            if (AdFlags.splashInterstitial) {
                val adManager = interstitialAdManager
                // Marks the manager as paused and stops its timeout while in the background.
                // onResume starts the splash ad flow again.
                adManager.isPaused = true
                adManager.cancelTimeout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        try {
            resumed = true
            // An app-open ad that finished loading while the activity was paused is shown here.
            showAppOpenAdIfReady()
            if (AdFlags.splashInterstitial) {
                InterstitialAdManager.showSplashAd(interstitialAdManager, this, AdFlags.interstitialKey)
            }
            if (::appUpdateManager.isInitialized) {
                val installStateUpdatedListener = appUpdateListener
                if (installStateUpdatedListener != null) {
                    appUpdateManager.registerListener(installStateUpdatedListener)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Picks one of three paths. With the splash interstitial enabled, the interstitial manager
     * runs it. Premium users go directly to MainActivity. Everyone else gets an app-open ad load.
     */
    fun loadSplashAd() {

        if (AdFlags.preloadAd) {
            AdPreloader.preload(
                mContext,
                getString(R.string.app_open_ad),
                myPref,
                networkChecker
            )
        }

        if (AdFlags.splashInterstitial) {
            val adManager = interstitialAdManager
            adManager.onAdFinished = SplashAction(this, 9)
            adManager.isPaused = false
            adManager.loadingShown = false
            adManager.listener = AdEventListener(this)
            adManager.fallbackAction = InterstitialAction(adManager, 1)
            // If the premium check throws, the method returns without loading an ad or navigating.
            val isPremium = try {
                adManager.adPolicy.isPremium()
            } catch (e: Exception) {
                return
            }
            val handler = adManager.handler
            try {
                // Example: a non-premium, connected user with an interstitial already loaded gets
                // it shown after 1000 ms. A user without one gets a loading dialog and a new load.
                // A premium or offline user gets the fallback action after 1000 ms.
                if (!isPremium && adManager.connection.isConnected()) {
                    // Show an already loaded interstitial, otherwise load one
                    if (adManager.interstitialAd != null) {
                        handler.postDelayed(NativeAdListener(adManager, this, "Splash", 3), 1000L)
                        return
                    }
                    if (!adManager.loadingShown) {
                        adManager.showLoadingDialog(this)
                    }
                    // canLoad is cleared before the request so that a repeated call does not start
                    // a parallel load. When it is already false, the method just leaves the
                    // loading dialog up.
                    if (adManager.canLoad) {
                        adManager.canLoad = false
                        InterstitialAd.load(
                            this,
                            getString(R.string.app_splash_inter_id),
                            AdRequest.Builder().build(),
                            SplashInterstitialLoadCallback(adManager, this, "Splash")
                        )
                        return
                    }
                } else {
                    handler.postDelayed(InterstitialAction(adManager, 3), 1000L)
                }
            } catch (e: Exception) {
            }
        } else if (myPref.isPremium()) {
            // Premium users see no splash ad.
            navigateToMain(this)
        } else {
            val adRequest: AdRequest = AdRequest.Builder().build()
            // SplashAdLoadCallback receives the load result.
            AppOpenAd.load(
                this, getString(R.string.app_splash_open_ad_id), adRequest, SplashAdLoadCallback(this),
            )
        }
    }

    fun initializeMobileAdsSdk() {
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds() && !adsInitialized) {
            adsInitialized = true
            // MobileAds.initialize is started on the IO dispatcher, off the main thread. Its
            // completion goes to AdsInitListener.
            CoroutineScope(Dispatchers.IO).launch {
                MobileAds.initialize(mContext, AdsInitListener(this@SplashActivity))
            }
        }
    }

    fun showAppOpenAdIfReady() {
        if (resumed && adLoaded && !adShowing) {
            // adShowing is set before show, so a later onResume while the ad is on screen does not
            // show it again.
            adShowing = true
            appOpenAd?.setFullScreenContentCallback(AdCallbackWrapper(this, 1))
            appOpenAd?.show(this)
        }
    }

    companion object {
        fun navigateToMain(activity: SplashActivity) {
            if (activity.navigatedToMain) return
            activity.navigatedToMain = true
            val intent = Intent(activity, MainActivity::class.java)
            activity.startActivity(intent)
            // Finishing the splash removes it from the back stack, so Back from MainActivity does
            // not return to it.
            activity.finish()
        }
    }
}
