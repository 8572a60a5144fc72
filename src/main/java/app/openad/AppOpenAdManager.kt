/*
 * Shows an app open ad when an observed lifecycle owner starts, and loads one when none is stored.
 * onStart checks the shared AdGlobalState flags and the premium preference. It then either calls
 * loadAd or, if the stored ad is still fresh, schedules its display on the main thread, with or
 * without a DoubleDelegate loading dialog. loadAd runs one request at a time through
 * AppOpenAd.load, and AppOpenLoadCallback writes the ad and its load time back into this manager.
 * onStart does nothing until appClass has been assigned.
 */
package app.openad

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import shared.AdGlobalState
import app.ads2.NetworkChecker
import analytics.Analytics
import delegates.DoubleDelegate
import app.helpers.LifecycleAdHelper
import prefs.PreferencesStore
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.veldelix.shipfinder.shiptracker.MyApp
import com.veldelix.shipfinder.shiptracker.R
import java.util.Date

class AppOpenAdManager(
    private val checkInternetPermission: NetworkChecker,
    private val preferences: PreferencesStore
) : LifecycleObserver, DefaultLifecycleObserver {
    lateinit var appClass: MyApp
    var loadingDialog: DoubleDelegate? = null
    var appOpenAd: AppOpenAd? = null
    /**
     * Set by AppOpenLoadCallback when an ad arrives, then compared with the current time to expire
     * the stored ad.
     */
    var loadTimeMillis: Long = 0L
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * True while a new load may start; loadAd sets it to false for its request, and
     * AppOpenLoadCallback sets it back to true on success or failure, so at most one request is
     * pending.
     */
    var isLoading: Boolean = true

    /**
     * Only onCreate and onStart do any work; the other lifecycle callbacks are empty.
     */
    override fun onCreate(owner: LifecycleOwner) { LifecycleAdHelper.register(owner) }

    override fun onResume(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {
        val activity: Activity
        val useLoadingDialog: Boolean
        try {
            if (!::appClass.isInitialized) return
            AdGlobalState.showBlocked = false
            // If any of these conditions holds, nothing is shown and nothing is loaded.
            if (!AdGlobalState.adsEnabled ||
                appClass.currentActivity == null ||
                preferences.isPremium() ||
                !AdGlobalState.appOpenEnabled ||
                AdGlobalState.isPurchased ||
                AdGlobalState.isAdShowing
            ) return
            // A loaded ad is only reused for up to four hours
            if (!(appOpenAd != null && Date().time - loadTimeMillis < 14400000L)) {
                // A missing or stale ad leads to a load instead of a show, e.g. an ad loaded
                // 18,000,000 ms (five hours) ago fails the age test here and also in loadAd, so a
                // new request is made.
                loadAd()
                return
            }
            if (AdGlobalState.showBlocked) return
            activity = appClass.currentActivity ?: return
            useLoadingDialog = AdGlobalState.useLoadingDialog
        } catch (_: Exception) {
            return
        }
        // Both branches show the ad only after a delay, and the posted task checks isAdShowing,
        // isPurchased and adsEnabled again because they may change before it runs.
        if (useLoadingDialog) {
            try {
                // A dialog left over from an earlier start is dismissed before a new one replaces
                // it.
                loadingDialog?.dismiss(activity)
            } catch (_: Exception) {
            }
            try {
                loadingDialog = DoubleDelegate(activity)
                loadingDialog?.show(activity)
                // The delay is loadingDelaySeconds in milliseconds, e.g. 2 gives 2000 ms, and the
                // dialog stays up until the task runs.
                mainHandler.postDelayed(
                    {
                        try {
                            loadingDialog?.dismiss(activity)
                        } catch (_: Exception) {
                        }
                        try {
                            if (!AdGlobalState.isAdShowing && !AdGlobalState.isPurchased && AdGlobalState.adsEnabled) {
                                appOpenAd?.show(activity)
                            }
                        } catch (_: Exception) {
                        }
                    },
                    (AdGlobalState.loadingDelaySeconds * 1000).toLong()
                )
            } catch (_: Exception) {
                // If creating or showing the dialog throws, the ad is shown at once, without the
                // dialog and without the state check.
                try {
                    loadingDialog?.dismiss(activity)
                } catch (_: Exception) {
                }
                try {
                    appOpenAd?.show(activity)
                } catch (_: Exception) {
                }
            }
        } else {
            try {
                mainHandler.postDelayed(
                    {
                        try {
                            // The ad is read when the task runs, one second later, so if a
                            // callback cleared it in the meantime the task does nothing.
                            val ad = appOpenAd ?: return@postDelayed
                            if (!AdGlobalState.isAdShowing && !AdGlobalState.isPurchased && AdGlobalState.adsEnabled) {
                                ad.show(activity)
                            }
                        } catch (_: Exception) {
                        }
                    },
                    1000L
                )
            } catch (_: Exception) {
            }
        }
    }

    fun loadAd() {
        if (appOpenAd != null && Date().time - loadTimeMillis < 14400000L) return
        // No load starts without a connection or while an earlier request is still pending.
        if (!checkInternetPermission.isConnected() || !isLoading) return
        isLoading = false
        Analytics.logEvent("Open_Other_Called")
        val context = appClass
        val adUnitId = context.getString(R.string.open)
        AppOpenAd.load(
            context,
            adUnitId,
            AdRequest.Builder().build(),
            AppOpenLoadCallback(this)
        )
    }
}
