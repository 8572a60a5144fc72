package backpress

import analytics.Analytics
import androidx.activity.OnBackPressedCallback
import base.BaseActivity
import com.veldelix.shipfinder.shiptracker.marine.ui.fragment.BaseFragment
import functions.BackPressCallback

/**
 * Back-press handler whose behaviour is selected by [kind]; [target] is the captured receiver.
 * 0: the activity's own back handling (BaseActivity.handleBack);
 * 1: the fragment's own back handling (BaseFragment.navigateBack);
 * 2: runs the given BackPressCallback (a screen's back logic registered for its view);
 * 3: port details: logs the back press and leaves the screen.
 */
class BackPressAction(val target: Any?, val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            0 -> (target as BaseActivity).handleBack()
            1 -> (target as BaseFragment).navigateBack()
            2 -> (target as BackPressCallback?)?.invoke()
            3 -> {
                Analytics.logEvent("DetailsPortsFragment_BackPress")
                (target as BaseFragment).navigateBack()
            }
            else -> {
                // No handler of its own: let the next callback (or the activity) take the press.
                isEnabled = false
            }
        }
    }
}
