// Type-correct stand-in for an ad SDK's video-cache internal type named by TopicQueueComponent; only the
// method it implements.
package videocache;

public interface CacheTrimmer {
    void trimOldFiles();
}
