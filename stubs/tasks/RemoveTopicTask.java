// Type-correct stand-in for a Firebase Messaging internal type (the topic-queue sync task) named by
// TopicQueueComponent; only its constructor.
package tasks;

public class RemoveTopicTask implements Runnable {
    public RemoveTopicTask(Object owner, int kind) {}

    @Override
    public void run() {}
}
