package shared

/**
 * App-wide ad switches and run-time ad state. The switches start at these defaults and are
 * overwritten from remote config once the splash fetch completes (remote.RemoteConfigHandler).
 */
object AdGlobalState {
    // --- run-time state ---
    /** An interstitial (or other full-screen ad) is on screen. */
    @JvmField var fullScreenShowing = false
    /** An app-open ad is on screen. */
    @JvmField var isAdShowing = false
    /** In-process purchase flag the app-open manager checks next to the stored one; no ad shows while set. */
    @JvmField var isPurchased = false
    /** Cleared by AppOpenAdManager before each show attempt; set while a show must not happen. */
    @JvmField var showBlocked = false
    /** Set when the start routing should go straight to home on the next MainActivity. */
    @JvmField var skipToHome = false

    // --- switches (remote config) ---
    @JvmField var adsEnabled = true
    @JvmField var showAds = true
    @JvmField var appOpenEnabled = true
    @JvmField var interstitialEnabled = true
    /** Interstitials may not show at all. */
    @JvmField var interstitialBlocked = false
    @JvmField var webViewInterstitialEnabled = true
    @JvmField var backPressInterstitialEnabled = true
    @JvmField var compassInterstitial = true
    @JvmField var portsInterstitial = true
    @JvmField var delayedInterstitial = false
    @JvmField var showLoadingBeforeAd = true
    @JvmField var useLoadingDialog = true
    @JvmField var showExitNative = true
    @JvmField var settingNativeEnabled = true
    @JvmField var reloadLanguageNative = false

    /** Back presses counted (MAIN_INTERSTITIAL_KEY) before the next interstitial. */
    @JvmField var interstitialInterval = 3L
    @JvmField var loadingDelaySeconds = 2L
    @JvmField var pendingSeconds = 1L
    @JvmField var timeoutSeconds = 8L

    // --- ad SDK cache limits (files kept per cache folder) ---
    @JvmField var rewardFullMaxFiles = 2
    @JvmField var splashMaxFiles = 2
    @JvmField var brandMaxFiles = 2
    @JvmField var defaultMaxFiles = 3
}
