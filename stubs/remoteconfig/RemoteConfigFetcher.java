// Type-correct stand-in for a Firebase Remote Config internal type (the fetch handler) named by TaskCallbackHandler; only the members it
// uses.
package remoteconfig;

import com.google.android.gms.tasks.Task;
import java.util.HashMap;

public class RemoteConfigFetcher {
    public RemoteConfigStore store;

    public Task<?> fetchIfExpired(Task<?> task, long minimumFetchIntervalInSeconds, HashMap<String, String> customHeaders) {
        return task;
    }
}
