// Stand-in for Firebase Remote Config's ConfigUpdateListener: told of pushed config updates (the
// stand-in never pushes any).
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListener {
    void onUpdate(ConfigUpdate configUpdate);

    void onError(FirebaseRemoteConfigException error);
}
