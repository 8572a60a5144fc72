// Type-correct stand-in for an ad SDK's cache-registry internal type named by TopicQueueComponent; only
// the registry map it reads.
package adregistry;

import java.util.HashMap;
import java.util.Map;

public class CacheRegistry {
    public static final Map<String, CacheRecord> records = new HashMap<>();
}
