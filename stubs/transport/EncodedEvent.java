// Type-correct stand-in for a Firebase datatransport internal type (an event ready to store) named by TopicQueueComponent; only its type
// is used.
package transport;

public class EncodedEvent {}
