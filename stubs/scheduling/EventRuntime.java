// Type-correct stand-in for a Firebase datatransport internal type (the default scheduler) named by TopicQueueComponent; only the field it
// reads.
package scheduling;

import java.util.concurrent.Executor;

public class EventRuntime {
    public Executor executor;
}
