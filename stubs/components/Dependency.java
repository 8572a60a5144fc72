// Type-correct stand-in for a Firebase components internal type (a qualified dependency key) named by
// TopicQueueComponent; only the factory it calls.
package components;

public final class Dependency {
    public static Dependency of(Class<?> cls) {
        return new Dependency();
    }
}
