/*
 * Handles taps on the language screen. Unless the tap is the back option, it compares the stored
 * language with the fragment's chosen code. A change rewrites the locale, saves the choice,
 * navigates on and recreates the activity, while no change only navigates. In both cases the
 * target is the purchase screen when the tutorial flag is already set, the device is online and
 * the user is not premium, and the main screen otherwise.
 */
package app.listeners2

import android.content.Context
import android.content.res.Configuration
import android.view.View
import androidx.core.content.edit
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.LanguageFragment
import app.ads.binding.NativeAdBinder
import androidx.appcompat.view.ContextThemeWrapper
import java.util.Locale

/**
 * option 1 goes back. Any other value applies fragment.languageCode and leaves the language
 * screen.
 */
class LanguageClickListener(private val fragment: LanguageFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            1 -> {
                fragment.navigateBack()
            }
            else -> {
                // The stored value defaults to en, so on a first run picking English takes the
                // no-change branch below.
                if (fragment.preferences().sharedPreferences.getString("AppLanguageName", "en") != fragment.languageCode) {
                    // Apply the chosen language to the activity's configuration
                    val context: Context = fragment.hostActivity()
                    val languageCode = fragment.languageCode
                    val locale = Locale(languageCode)
                    // Changes the JVM default locale for the whole process, which also affects
                    // later locale-dependent formatting.
                    Locale.setDefault(locale)
                    val configuration = Configuration(context.resources.configuration)
                    configuration.setLocale(locale)
                    val localizedContext = context.createConfigurationContext(configuration)
                    ContextThemeWrapper(localizedContext, 0)
                    fragment.preferences().sharedPreferences.edit {
                            putString("AppLanguageName", fragment.languageCode)
                        }

                    NativeAdBinder.isVisible = true
                    val navOptions =
                        NavOptions.Builder()
                            .setPopUpTo(R.id.tutorialFragment, true)
                            .build()
                    // popUpTo with inclusive true clears the back stack down to and including the
                    // tutorial screen, so back does not return to it.
                    val bundle = bundleOf("isFromMain" to true)
                    BaseFragment.navController(fragment)?.navigate(
                        if (fragment.preferences().sharedPreferences.getBoolean("App_Tutorial", false) &&
                            fragment.connectivity().isConnected() &&
                            !fragment.preferences().isPremium()
                        ) {
                            R.id.purchaseAppFragment
                        } else {
                            R.id.mainFragment
                        },
                        bundle,
                        navOptions,
                    )
                    // The tutorial flag is written only after the destination was chosen from its
                    // old value, so the first language change goes to the main screen and later
                    // ones can reach the purchase screen.
                    fragment.preferences().sharedPreferences.edit {
                            putBoolean("App_Tutorial", true)
                        }
                    fragment.hostActivity().recreate()
                } else {
                    if (fragment.preferences().sharedPreferences.getBoolean("App_Tutorial", false) &&
                        fragment.connectivity().isConnected() &&
                        !fragment.preferences().isPremium()
                    ) {
                        // This branch sets no flag because reaching it already requires
                        // App_Tutorial to be true.
                        BaseFragment.navController(fragment)
                            ?.navigate(
                                R.id.purchaseAppFragment,
                                bundleOf("isFromMain" to true),
                                null,
                            )
                    } else {
                        fragment.preferences().sharedPreferences.edit {
                                putBoolean("App_Tutorial", true)
                            }
                        BaseFragment.navController(fragment)?.navigate(R.id.mainFragment, null, null)
                    }
                }
            }
        }
    }
}
