// Type-correct stand-in for a Firebase datatransport internal type (an encoded payload) named by TopicQueueComponent; only its
// constructor.
package transport;

import eventdata.EncodingType;

public class BytePayload {
    public BytePayload(EncodingType encoding, byte[] bytes) {}
}
