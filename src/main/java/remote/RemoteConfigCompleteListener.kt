package remote

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The splash's fetch-and-activate is done: the activated values go into the app's flags. */
class RemoteConfigCompleteListener(val remoteConfig: FirebaseRemoteConfig, val handler: RemoteConfigHandler) :
    OnCompleteListener<Boolean> {
    override fun onComplete(task: Task<Boolean>) {
        handler.apply(remoteConfig)
    }
}
