// Type-correct stand-in for a Firebase datatransport internal type (the transport runtime, whose clocks and scheduler are private in the
// served library) named by TopicQueueComponent; only the fields it reads.
package transport;

import com.google.android.datatransport.runtime.time.Clock;

public class TransportRuntime {
    public Clock eventClock;
    public Clock uptimeClock;
    public Object scheduler;
}
