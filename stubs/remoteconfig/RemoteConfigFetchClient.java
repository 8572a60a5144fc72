// Type-correct stand-in for a Firebase Remote Config internal type (the real-time config stream client) named by TaskCallbackHandler; only
// the members it uses.
package remoteconfig;

import com.google.android.gms.common.util.Clock;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.util.Date;

public class RemoteConfigFetchClient {
    public int retriesRemaining;
    public RemoteConfigStore metadataStore;
    public Clock clock;

    public interface Stream {
        void listen();
    }

    public void setConnectionRunning(boolean running) {}

    public Stream openStream(HttpURLConnection connection) {
        return () -> {};
    }

    public void updateBackoff(Date now) {}

    public void propagateError(Exception error) {}

    public void retryConnection() {}

    public static void closeConnection(HttpURLConnection connection) {}

    public static boolean isRetryable(int responseCode) {
        return false;
    }

    public static String readErrorMessage(InputStream errorStream) {
        return "";
    }
}
