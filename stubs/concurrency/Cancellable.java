// Type-correct stand-in for an SDK internal type (a cancellable effect) named by TaskCallbackHandler;
// only the method it calls.
package concurrency;

public interface Cancellable {
    void cancel();
}
