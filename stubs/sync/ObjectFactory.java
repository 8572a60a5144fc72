// Type-correct stand-in for a Firebase datatransport internal type (a synchronization-guard critical section) named by TaskCallbackHandler;
// only the method it implements.
package sync;

public interface ObjectFactory {
    Object execute();
}
