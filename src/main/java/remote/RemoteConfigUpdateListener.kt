/*
 * Keeps the config instance with the handler, so that on each update notice activation finishes
 * before RemoteConfigHandler.apply reads the values.
 */
package remote

import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException

/** A pushed config update is activated and copied into the app's flags. */
class RemoteConfigUpdateListener(val remoteConfig: FirebaseRemoteConfig, val handler: RemoteConfigHandler) :
    ConfigUpdateListener {
    override fun onUpdate(configUpdate: ConfigUpdate) {
        // The callback runs whether the task succeeded or not; after a failed activation, apply
        // copies the values that were already active.
        remoteConfig.fetchAndActivate().addOnCompleteListener { handler.apply(remoteConfig) }
    }

    override fun onError(error: FirebaseRemoteConfigException) {}
}
