// Stand-in for Firebase Remote Config's FirebaseRemoteConfigFetchThrottledException: a fetch refused
// until a given time. Never thrown by the stand-in; only its type is checked.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigFetchThrottledException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigFetchThrottledException(String message, long throttleEndTimeMillis) {
        super(message);
    }
}
