// Type-correct stand-in for a Firebase datatransport internal type (the event builder) named by TopicQueueComponent; only the fields it
// sets and build().
package transport;

import java.util.Map;

public class EventBuilder {
    public Map<String, String> metadata;
    public long eventMillis;
    public long uptimeMillis;
    public String transportName;
    public BytePayload payload;
    public Integer code;
    public Integer productId;

    public EncodedEvent build() {
        return new EncodedEvent();
    }
}
