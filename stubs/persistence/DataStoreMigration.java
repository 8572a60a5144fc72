// Type-correct stand-in for a Firebase datatransport internal type (a SQLite store function) named by TaskCallbackHandler; only the method
// it implements.
package persistence;

public interface DataStoreMigration {
    Object apply(Object input);
}
