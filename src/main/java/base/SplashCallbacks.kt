package base

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.veldelix.shipfinder.shiptracker.marine.ui.SplashActivity

/**
 * The splash goes on after the in-app update step: the update flow returned, or the update info
 * could not be had (failed or cancelled).
 */
class SplashCallbacks(val activity: SplashActivity) :
    ActivityResultCallback<ActivityResult>, OnFailureListener, OnCanceledListener {

    override fun onActivityResult(result: ActivityResult) {
        activity.loadSplashAd()
    }

    override fun onFailure(e: Exception) {
        activity.loadSplashAd()
    }

    override fun onCanceled() {
        activity.loadSplashAd()
    }
}
