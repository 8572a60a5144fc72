// Type-correct stand-in for a Firebase Remote Config internal type (the metadata client) named by TaskCallbackHandler; only the members it
// uses.
package remoteconfig;

import android.content.SharedPreferences;
import java.util.Date;

public class RemoteConfigStore {
    public static final Date NO_BACKOFF = new Date(-1L);

    public final Object lock = new Object();
    public SharedPreferences preferences;

    public void setBackoff(int numFailedFetches, Date backoffEndTime) {}

    public void markThrottled() {}

    public void markFailed() {}
}
