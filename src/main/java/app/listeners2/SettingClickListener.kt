/*
 * Handles taps on the settings screen by option code. These open the premium screen, the privacy
 * policy or the language picker, share the app's store link, rate the app, or open the developer's
 * store page. Store links are built from the host activity's package name, and the rate action
 * tries the store app before a web link.
 */
package app.listeners2

import analytics.Analytics.logEvent
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.veldelix.shipfinder.shiptracker.marine.R
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.SettingFragment
import dialogs.dialog

class SettingClickListener(private val fragment: SettingFragment, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                logEvent("Setting_premium_btn_click")
                // Premium requires a connection; offline, a no-internet dialog is shown instead of
                // navigating.
                if (fragment.connectivity().isConnected()) {
                    BaseFragment.navController(fragment)
                        ?.navigate(R.id.action_settingFragment_to_purchaseAppFragment, null, null)
                } else {
                    val activity = fragment.hostActivity()
                    // The message is read from the host activity's resources, so it follows the
                    // active language.
                    val message = fragment.hostActivity().getString(R.string.must_need_internet)
                    try {
                        activity.dialog(message).show()
                    } catch (e: Exception) {
                    }
                }
            }
            1 -> {
                logEvent("Setting_privacy_btn_click")
                val bundle =
                    bundleOf(
                        "isFromPrivacy" to true,
                        "ship_url" to "https://policy.example/privacy",
                        "ship_name" to fragment.getString(R.string.privacy_policy),
                    )
                // Same privacy-policy destination and bundle as the purchase screen's privacy
                // option.
                BaseFragment.navController(fragment)?.navigate(R.id.webViewFragment, bundle, null)
            }
            2 -> {
                // Sends the isFromSetting flag to the language screen; as with the other
                // navigations here, nothing happens if navController returns null.
                val bundle =
                    bundleOf(
                        "isFromSetting" to true,
                    )
                BaseFragment.navController(fragment)
                    ?.navigate(R.id.action_mainFragment_to_languageFragment, bundle, null)
            }
            3 -> {
                logEvent("Setting_share_btn_click")
                // ACTION_SEND with text/plain lets any app that accepts plain text receive the
                // subject and link.
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"
                // The link ends with the running package name, so it matches whichever build is
                // installed.
                val shareText = "Application Link : https://play.google.com/store/apps/details?id=" +
                    fragment.hostActivity().packageName
                intent.putExtra(Intent.EXTRA_SUBJECT, "App link")
                intent.putExtra(Intent.EXTRA_TEXT, shareText)
                // The chooser makes the system show the app picker every time rather than using a
                // remembered default.
                fragment.startActivity(Intent.createChooser(intent, "Share App Link Via :"))
            }
            4 -> {
                logEvent("Setting_rate_us_btn_click")
                try {
                    // The market scheme opens the store app directly; without an app for it,
                    // ActivityNotFoundException leads to the web address below.
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + fragment.hostActivity().packageName),
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // With no app for the link either, the tap does nothing.
                    try {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("http://play.google.com/store/apps/details?id=" + fragment.hostActivity().packageName),
                            )
                        )
                    } catch (_: ActivityNotFoundException) {
                    }
                }
            }
            else -> {
                // Every option above 4 or below 0 opens the developer's store page.
                logEvent("Setting_more_btn_click")
                try {
                    fragment.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"),
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    // With no app for the link either, the tap does nothing.
                    try {
                        fragment.startActivity(
                            Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"),
                            )
                        )
                    } catch (_: ActivityNotFoundException) {
                    }
                }
            }
        }
    }
}
