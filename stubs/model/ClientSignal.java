// Type-correct stand-in for a Firebase platform-info internal type (a library version pair) named by
// TaskCallbackHandler; only its constructor.
package model;

public class ClientSignal {
    public ClientSignal(String name, String version) {}
}
