/*
 * Reads the active Firebase remote config and writes each key it knows into app-wide mutable
 * fields. apply, the only method, runs when the splash's fetch completes and again after each
 * pushed update. Every field goes through small local helpers that first test whether the key
 * holds a value and otherwise return the field's current value. The fields are set one at a time,
 * in the order written.
 */
package remote

import app.ads.binding.NativeAdBinder
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import flags.AdFlags
import shared.AdGlobalState

/**
 * Copies the activated remote config into the ad flags (AdFlags, AdGlobalState) and the six
 * ship-feature page addresses HomeFragment lists. A key the config does not hold leaves the
 * current value as it is. The keys are the names of the members they set (the defaults the app
 * ships: res/xml/remote_config_defaults.xml).
 */
class RemoteConfigHandler {

    fun apply(config: FirebaseRemoteConfig) {
        // A key counts as held only when its string form is non-empty, so a key set to an empty
        // string leaves the field unchanged, just like a key the config lacks.
        fun has(key: String) = config.getString(key).isNotEmpty()
        fun bool(key: String, current: Boolean) = if (has(key)) config.getBoolean(key) else current
        fun long(key: String, current: Long) = if (has(key)) config.getLong(key) else current
        // The value is read as a long and narrowed with toInt, which keeps only the low 32 bits: 3
        // stays 3, while a value outside the Int range wraps.
        fun int(key: String, current: Int) = if (has(key)) config.getLong(key).toInt() else current
        fun string(key: String, current: String) = if (has(key)) config.getString(key) else current

        AdFlags.splashInterstitial = bool("splashInterstitial", AdFlags.splashInterstitial)
        AdFlags.preloadAd = bool("preloadAd", AdFlags.preloadAd)
        AdFlags.interstitialKey = long("interstitialKey", AdFlags.interstitialKey)

        // Example: with showAds absent, bool returns the current showAds, so the assignment writes
        // back the same value.
        AdGlobalState.apply {
            adsEnabled = bool("adsEnabled", adsEnabled)
            showAds = bool("showAds", showAds)
            appOpenEnabled = bool("appOpenEnabled", appOpenEnabled)
            interstitialEnabled = bool("interstitialEnabled", interstitialEnabled)
            interstitialBlocked = bool("interstitialBlocked", interstitialBlocked)
            webViewInterstitialEnabled = bool("webViewInterstitialEnabled", webViewInterstitialEnabled)
            backPressInterstitialEnabled = bool("backPressInterstitialEnabled", backPressInterstitialEnabled)
            compassInterstitial = bool("compassInterstitial", compassInterstitial)
            portsInterstitial = bool("portsInterstitial", portsInterstitial)
            delayedInterstitial = bool("delayedInterstitial", delayedInterstitial)
            showLoadingBeforeAd = bool("showLoadingBeforeAd", showLoadingBeforeAd)
            useLoadingDialog = bool("useLoadingDialog", useLoadingDialog)
            showExitNative = bool("showExitNative", showExitNative)
            settingNativeEnabled = bool("settingNativeEnabled", settingNativeEnabled)
            reloadLanguageNative = bool("reloadLanguageNative", reloadLanguageNative)
            interstitialInterval = long("interstitialInterval", interstitialInterval)
            loadingDelaySeconds = long("loadingDelaySeconds", loadingDelaySeconds)
            pendingSeconds = long("pendingSeconds", pendingSeconds)
            timeoutSeconds = long("timeoutSeconds", timeoutSeconds)
            rewardFullMaxFiles = int("rewardFullMaxFiles", rewardFullMaxFiles)
            splashMaxFiles = int("splashMaxFiles", splashMaxFiles)
            brandMaxFiles = int("brandMaxFiles", brandMaxFiles)
            defaultMaxFiles = int("defaultMaxFiles", defaultMaxFiles)
        }

        // These six fields take the features_*_url strings, and each of these keys differs from
        // the name of the field it sets.
        NativeAdBinder.apply {
            currentName = string("features_global_url", currentName)
            currentDisplayName = string("features_routes_url", currentDisplayName)
            currentCode = string("features_refineries_url", currentCode)
            lastName = string("features_analytics_url", lastName)
            lastCode = string("features_travel_url", lastCode)
            lastDisplayName = string("features_fuel_url", lastDisplayName)
        }
    }
}
