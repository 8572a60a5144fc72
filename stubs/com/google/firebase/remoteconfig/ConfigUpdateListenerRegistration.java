// Stand-in for Firebase Remote Config's ConfigUpdateListenerRegistration: removes a ConfigUpdateListener.
package com.google.firebase.remoteconfig;

public interface ConfigUpdateListenerRegistration {
    void remove();
}
