// Type-correct stand-in for a Firebase components internal type (the event publisher) named by
// TopicQueueComponent; only its type is used.
package publishing;

public interface Registrar {}
