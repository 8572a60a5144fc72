// Type-correct stand-in for a Firebase datatransport internal type (a payload transformer) named by TopicQueueComponent; only the call it
// makes.
package eventdata;

public interface PayloadEncoder {
    Object apply(Object payload);
}
