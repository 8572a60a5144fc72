// Type-correct stand-in for a Firebase components internal type (the restricted publisher) named by
// TopicQueueComponent; only its constructor is called.
package components;

public class NoOpValue {}
