// Type-correct stand-in for an ad SDK's video-cache internal type named by TopicQueueComponent; only the
// two path helpers it calls.
package shared;

import java.io.File;

public final class CacheFiles {
    public static File mainFile(String dir, String name) {
        return new File(dir, name);
    }

    public static File backupFile(String dir, String name) {
        return new File(dir, name + ".bak");
    }
}
