// Type-correct stand-in for an SDK internal type named by TopicQueueComponent; only its type is used.
package transformers;

public interface EventTransformer {}
