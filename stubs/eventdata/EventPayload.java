// Type-correct stand-in for a Firebase datatransport internal type (an event to send) named by TopicQueueComponent; only the fields it
// reads.
package eventdata;

import com.google.android.datatransport.Priority;

public class EventPayload {
    public Priority priority = Priority.DEFAULT;
    public Object payload;
    public ProductData productData;

    public static class ProductData {
        public Integer productId;
    }
}
