/*
 * Installs an in-app update as soon as its download has finished. Any other install status
 * reaching onStateUpdate is passed over, so a pending, downloading or failed update leaves the
 * splash as it is.
 */
package base

import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/** Watches the in-app update: a downloaded update is installed at once. */
class UpdateStateListener(val activity: SplashActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        if (state.installStatus() == InstallStatus.DOWNLOADED) {
            activity.appUpdateManager.completeUpdate()
        }
    }
}
