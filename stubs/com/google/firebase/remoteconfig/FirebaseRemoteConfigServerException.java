// Stand-in for Firebase Remote Config's FirebaseRemoteConfigServerException: an HTTP error of the
// config server. The arguments are as the app's code passes them (status, message, an int code).
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigServerException extends FirebaseRemoteConfigException {
    public FirebaseRemoteConfigServerException(int httpStatusCode, String message, int code) {
        super(message);
    }
}
