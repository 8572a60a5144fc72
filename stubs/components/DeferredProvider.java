// Type-correct stand-in for a Firebase components internal type (a deferred dependency) named by
// TopicQueueComponent; only its type is used.
package components;

public interface DeferredProvider {}
