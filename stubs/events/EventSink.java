// Type-correct stand-in for a Firebase SDK internal type (an event handler) named by TaskCallbackHandler;
// only the method it implements.
package events;

public interface EventSink {
    void handle(EventInfo event);
}
