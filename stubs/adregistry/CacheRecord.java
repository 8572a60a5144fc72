// Type-correct stand-in for an ad SDK's cache-registry internal type named by TopicQueueComponent; only
// the config it reads.
package adregistry;

import adcache.CacheEntry;

public class CacheRecord {
    public CacheEntry.Config config;
}
