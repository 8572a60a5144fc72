// Type-correct stand-in for a Firebase datatransport internal type (a transport context) named by TaskCallbackHandler; only the members it
// uses.
package transport;

import com.google.android.datatransport.Priority;

public class EventContext {
    public Priority priority = Priority.DEFAULT;

    public EventContext withPriority(Priority priority) {
        EventContext context = new EventContext();
        context.priority = priority;
        return context;
    }
}
