package flags

/**
 * Splash ad switches. Defaults apply until remote config is fetched
 * (remote.RemoteConfigHandler); then the fetched values replace them.
 */
object AdFlags {
    /** Splash shows an interstitial instead of an app-open ad. */
    @JvmField var splashInterstitial = false

    /** Preload the app-open ad on the splash for the app's later returns to the foreground. */
    @JvmField var preloadAd = true

    /** Delay (ms) before a splash interstitial held while the splash was paused is shown again. */
    @JvmField var interstitialKey = 1000L
}
