// Type-correct stand-in for a Firebase datatransport internal type (a payload encoding) named by TopicQueueComponent; only its type is used.
package eventdata;

public class EncodingType {}
