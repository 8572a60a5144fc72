// Type-correct stand-in for a Firebase Messaging internal type named by TaskCallbackHandler; only the
// method it calls.
package messaging;

import android.content.Intent;

public interface IntentDispatcher {
    void dispatch(Intent intent);
}
