// Type-correct stand-in for a Firebase components internal type (a dependency provider) named by
// TopicQueueComponent; only its type is used.
package providers;

public interface Provider {}
