// Type-correct stand-in for an ad SDK's cache-registry internal type named by TopicQueueComponent; only
// the registry map and the config it reads.
package adcache;

import java.util.HashMap;
import java.util.Map;

public class CacheEntry {
    public static final Map<String, CacheEntry> records = new HashMap<>();

    public Config config;

    public static class Config {
        public String rdk() {
            return "";
        }

        public String IGP() {
            return "";
        }
    }
}
