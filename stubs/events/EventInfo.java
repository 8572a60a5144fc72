// Type-correct stand-in for a Firebase SDK internal type (an event) named by TaskCallbackHandler; only its
// type is used.
package events;

public class EventInfo {}
