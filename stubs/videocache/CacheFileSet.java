// Type-correct stand-in for an ad SDK's video-cache internal type named by TopicQueueComponent; only the
// constructor and fields it uses.
package videocache;

import java.io.File;

public class CacheFileSet {
    public final File[] files;
    public final int keep;

    public CacheFileSet(File[] files, int keep) {
        this.files = files;
        this.keep = keep;
    }
}
