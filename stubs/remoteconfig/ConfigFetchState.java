// Type-correct stand-in for a Firebase Remote Config internal type (the config cache client) named by TaskCallbackHandler; only the field
// it sets.
package remoteconfig;

import com.google.android.gms.tasks.Task;

public class ConfigFetchState {
    public Task<?> current;
}
