// Type-correct stand-in for a Firebase datatransport internal type (a stored metadata pair) named by TaskCallbackHandler; only the members
// it uses.
package persistence;

public class EventParam {
    public final String name;
    public final String value;

    public EventParam(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
