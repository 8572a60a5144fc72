// Type-correct stand-in for a Firebase datatransport internal type (the SQLite event store) named by TaskCallbackHandler; only the members
// it uses.
package persistence;

import android.database.sqlite.SQLiteDatabase;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import java.util.ArrayList;
import java.util.List;
import transport.EventContext;

public class EventStore {
    public Limits limits = new Limits();

    public static class Limits {
        public int maxEventCount;
    }

    public List<Object> loadEvents(SQLiteDatabase database, EventContext context, int maxEvents) {
        return new ArrayList<>();
    }

    public static String joinIds(Iterable<?> ids) {
        return "()";
    }

    public SQLiteDatabase database() {
        throw new UnsupportedOperationException();
    }

    public void recordDropped(long count, LogEventDropped.Reason reason, String logSource) {}
}
