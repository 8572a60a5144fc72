// Type-correct stand-in for a Firebase datatransport internal type (a persisted event) named by TaskCallbackHandler; only the members it
// uses.
package persistence;

import com.google.android.datatransport.runtime.EventInternal;
import transport.EventContext;

public class StoredEvent {
    public final long id;
    public final EventContext context;
    public final EventInternal event;

    public StoredEvent(long id, EventContext context, EventInternal event) {
        this.id = id;
        this.context = context;
        this.event = event;
    }
}
