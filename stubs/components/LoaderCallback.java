// Type-correct stand-in for a Firebase components internal type (a component factory) named by
// TaskCallbackHandler; only the method it implements.
package components;

import app.cachequeue.TopicQueueComponent;

public interface LoaderCallback {
    Object create(TopicQueueComponent container);
}
