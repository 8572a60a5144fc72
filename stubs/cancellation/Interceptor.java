// Type-correct stand-in for an SDK internal type (a cancel listener) named by TaskCallbackHandler; only
// the method it implements.
package cancellation;

public interface Interceptor {
    void onCancel();
}
