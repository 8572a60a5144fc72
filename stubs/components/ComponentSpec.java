// Type-correct stand-in for a Firebase components internal type (a component) named by
// TaskCallbackHandler; only its factory is read.
package components;

public class ComponentSpec {
    public LoaderCallback factory;
}
