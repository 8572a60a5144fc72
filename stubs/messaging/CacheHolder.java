// Type-correct stand-in for a Firebase Messaging internal type (the request deduplicator) named by
// TaskCallbackHandler; only the field it reads.
package messaging;

public class CacheHolder {
    public Object pending;
}
