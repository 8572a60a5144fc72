// Type-correct stand-in for a Firebase datatransport internal type (the scheduler's dispatch task) named by TopicQueueComponent; only its
// constructor.
package app.listeners;

import com.google.android.datatransport.runtime.TransportContext;
import eventdata.EventCallback;
import scheduling.EventRuntime;
import transport.EncodedEvent;

public class EventDispatchTask implements Runnable {
    public EventDispatchTask(EventRuntime runtime, TransportContext context, EventCallback callback,
            EncodedEvent event, int kind) {}

    @Override
    public void run() {}
}
