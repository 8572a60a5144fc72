// Type-correct stand-in for Firebase Messaging's RemoteMessage, named by ParcelCreator; only its
// constructor.
package com.google.firebase.messaging;

import android.os.Bundle;

public class RemoteMessage {
    public RemoteMessage(Bundle bundle) {}
}
