/*
 * Loads and shows interstitial ads, holding at most one loaded ad in interstitialAd: load
 * callbacks fill it, show callbacks clear it, and loadAd will not start a request while an ad is
 * held or canLoad is false. Screens use showOrSkip, showIfReady or showWhenAllowed, and the splash
 * uses showAd and showSplashAd. When nothing can be shown, these call the given listener's
 * onAdClosed so the caller can go on. In delayed mode (AdGlobalState.delayedInterstitial), the
 * real show runs later from handler. pendingRunnable and timeoutPending track the one scheduled
 * splash step.
 */
package ads.interstitial

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.ads2.NetworkChecker
import app.listeners.AdCloseDispatch
import app.listeners.DelayedAdRunnable
import interstitial.AdClosedListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.WebViewBackAdListener
import delegates.DoubleDelegate
import prefs.PreferencesStore
import shared.AdGlobalState

class InterstitialAdManager(
    val connection: NetworkChecker,
    val adPolicy: PreferencesStore
) {
    val handler = Handler(Looper.getMainLooper())
    var pendingRunnable: Runnable? = null
    var interstitialAd: InterstitialAd? = null
    /**
     * String resource ids of ad units, taken in turn by loadIndex; with this single entry, every
     * load uses it.
     */
    val adUnitIds = intArrayOf(R.string.inter_reward_full)
    /**
     * loadAd wraps this to 0 when it equals adUnitIds.size, so with one id it goes 0, 1, then back
     * to 0 before the next request.
     */
    var loadIndex = 0
    var listener: AdClosedListener? = null
    var adHelper: DoubleDelegate? = null
    var contentShown = false
    /**
     * Set by scheduleTimeout and cleared only by cancelTimeout; while it is set, scheduleTimeout
     * posts nothing and showSplashAd returns.
     */
    var timeoutPending = false
    var isPaused = false

    init {
        DeferredAdTask(this, 2)
    }

    // controls whether a new load request is allowed
    var canLoad = true

    /** What runs when the splash interstitial step is over (the splash goes on). */
    var onAdFinished: Runnable? = null

    /** What runs when no splash interstitial can be shown. */
    var fallbackAction: Runnable? = null

    /** The loading dialog is on screen. */
    var loadingShown = false

    /** Shows the loading dialog over [activity] while an interstitial is on its way. */
    fun showLoadingDialog(activity: Activity) {
        try {
            // Reuses the kept helper or creates and keeps one; if anything throws, loadingShown
            // stays as it was.
            val helper = adHelper ?: DoubleDelegate(activity).also { adHelper = it }
            helper.show(activity)
            loadingShown = true
        } catch (_: Exception) {
        }
    }

    /** Takes the loading dialog away, whichever activity it is on. */
    fun dismissLoadingDialog() {
        try {
            adHelper?.dismiss(null)
        } catch (_: Exception) {
        }
        // Cleared even if dismiss threw, so the next showLoadingDialog builds a fresh helper.
        adHelper = null
        loadingShown = false
    }


    fun notifyListenerClosed() {
        val l = listener
        if (l != null) {
            l.onAdClosed()
        }
    }

    fun hideAd(activity: Activity) {
        try {
            // Unlike dismissLoadingDialog, this keeps adHelper and loadingShown, so the same
            // helper can be shown again.
            val helper = adHelper
            helper?.dismiss(activity)
        } catch (_: Exception) {
        }
    }

    fun loadAd(activity: Activity) {
        try {
            // Guards in order: premium users, an ad already waiting, no network, then a load
            // already in flight.
            if (adPolicy.isPremium()) return
            if (interstitialAd != null) return
            if (!connection.isConnected()) return
            if (canLoad) {
                // Cleared before the request, and set back to true by ActivityAdLoadCallback on
                // success or failure.
                canLoad = false
                if (loadIndex == adUnitIds.size) {
                    loadIndex = 0
                }
                InterstitialAd.load(
                    activity,
                    activity.getString(adUnitIds[loadIndex]),
                    AdRequest.Builder().build(),
                    ActivityAdLoadCallback(this, activity)
                )
                loadIndex++
            }
        } catch (_: Exception) {
        }
    }

    fun scheduleTimeout() {
        val task = pendingRunnable
        if (task != null && !timeoutPending) {
            timeoutPending = true
            // The delay is pendingSeconds in milliseconds; for example, 3 gives 3000 ms.
            handler.postDelayed(task, (AdGlobalState.pendingSeconds * 1000).toLong())
        }
    }

    fun cancelTimeout() {
        try {
            timeoutPending = false
            pendingRunnable?.let { handler.removeCallbacks(it) }
        } catch (_: Exception) {
        }
    }

    fun showOrSkip(activity: FragmentActivity, listener: WebViewBackAdListener) {
        try {
            // Every path except a shown ad calls the listener at once, including on exceptions, so
            // the caller is not left waiting.
            if (AdGlobalState.interstitialBlocked) {
                listener.onAdClosed()
                return
            }
            val ad = interstitialAd
            if (ad != null) {
                ad.show(activity)
                // After show, AdCloseDispatch is queued on the UI thread; the listener is not
                // called here.
                activity.runOnUiThread(AdCloseDispatch(this, 0, 5))
            } else {
                listener.onAdClosed()
            }
        } catch (_: Exception) {
            listener.onAdClosed()
        }
    }

    fun showIfReady(activity: FragmentActivity, listener: AdClosedListener) {
        try {
            val ad = interstitialAd
            if (ad != null && !AdGlobalState.interstitialBlocked) {
                ad.show(activity)
                return
            }
            listener.onAdClosed()
        } catch (_: Exception) {
            listener.onAdClosed()
        }
    }

    fun showWhenAllowed(activity: FragmentActivity, showAd: Boolean, listener: AdClosedListener) {
        if (adPolicy.isPremium() || !showAd || AdGlobalState.interstitialBlocked) {
            listener.onAdClosed()
            return
        }
        val ad = interstitialAd
        if (ad != null) {
            // The Home_Screen callback (type 0) is attached before any show, so a later dismiss or
            // failure reaches listener.
            ad.fullScreenContentCallback = ScreenInterstitialCallback(this, listener, activity, 0)
            if (AdGlobalState.delayedInterstitial) {
                try {
                    hideAd(activity)
                    // Delayed mode dismisses the helper's dialog through hideAd, then runs
                    // DelayedAdRunnable after timeoutSeconds * 1000 ms; for example, 2 gives 2000
                    // ms. If posting fails, the ad is shown at once.
                    handler.postDelayed(
                        DelayedAdRunnable(this, activity, listener, 11),
                        (AdGlobalState.timeoutSeconds * 1000).toLong()
                    )
                } catch (_: Exception) {
                    hideAd(activity)
                    showIfReady(activity, listener)
                }
            } else {
                showIfReady(activity, listener)
            }
        } else {
            listener.onAdClosed()
        }
    }

    fun showAd(activity: SplashActivity, adName: String) {
        // Cancels any scheduled splash step first, so it cannot fire while this call decides what
        // to show.
        cancelTimeout()
        if (isPaused) return
        val ad = interstitialAd ?: return
        if (AdGlobalState.interstitialBlocked) return
        if (AdGlobalState.delayedInterstitial) {
            // Delayed mode shows the helper's dialog and hands the step to NativeAdListener after
            // pendingSeconds; otherwise the ad shows now.
            adHelper?.show(activity)
            pendingRunnable = NativeAdListener(this, activity, adName, 2)
            scheduleTimeout()
        } else {
            ad.show(activity)
        }
        // Attached in both branches, so a dismiss or failure clears interstitialAd and notifies
        // listener, with analytics events named after adName.
        interstitialAd?.fullScreenContentCallback =
            MediationInterstitialCallback(this, adName)
    }

    companion object {
        @JvmStatic
        fun showSplashAd(
            manager: InterstitialAdManager,
            activity: SplashActivity,
            delayMillis: Long
        ) {
            if (!manager.isPaused || manager.timeoutPending) return
            val ad = manager.interstitialAd
            val h = manager.handler
            // With no ad, or for a premium user, the timeout is cancelled and DeferredAdTask is
            // posted after delayMillis. Without delayed mode, the splash step is posted after a
            // fixed 1000 ms.
            if (ad == null || manager.adPolicy.isPremium()) {
                manager.cancelTimeout()
                h.postDelayed(DeferredAdTask(manager, 0), delayMillis)
                return
            }
            if (AdGlobalState.delayedInterstitial) {
                manager.pendingRunnable = NativeAdListener(manager, activity, "Splash", 0)
                manager.scheduleTimeout()
            } else {
                h.postDelayed(NativeAdListener(manager, activity, "Splash"), 1000L)
            }
        }
    }
}
