// Type-correct stand-in for a Firebase datatransport internal type (the uploader) named by TaskCallbackHandler; only the fields it reads.
package upload;

public class EventUploader {
    public Object eventStore;
    public Object metricsStore;
}
