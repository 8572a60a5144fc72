// Type-correct stand-in for a Firebase datatransport internal type (the schedule callback) named by TopicQueueComponent; only its type is
// used.
package eventdata;

public interface EventCallback {}
