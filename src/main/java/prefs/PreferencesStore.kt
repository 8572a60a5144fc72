package prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Holder of one value of a given kind. Kind 0 (STORE) is the app's settings store: value is the
 * app's SharedPreferences ("PurchaseAds" = owned remove-ads purchase, "AppLanguageName",
 * "App_Tutorial", "isInAppPurchaseShow", "MAIN_INTERSTITIAL_KEY"). Kind 9 holds the premium
 * screen that waits for billing's product details.
 */
class PreferencesStore(@JvmField val value: Any?, @JvmField val kind: Int) {

    constructor(context: Context) : this(context.getSharedPreferences(NAME, Context.MODE_PRIVATE), STORE)

    val sharedPreferences: SharedPreferences
        get() = value as SharedPreferences

    /** True once the remove-ads purchase is stored as owned. */
    fun isPremium(): Boolean = sharedPreferences.getBoolean("PurchaseAds", false)

    companion object {
        const val NAME = "MyPref"
        const val STORE = 0
        const val PRODUCT_SCREEN = 9
    }
}
