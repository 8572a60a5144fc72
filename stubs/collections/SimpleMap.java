// Type-correct stand-in for an SDK internal map type named by TaskCallbackHandler; only the method it
// calls.
package collections;

public class SimpleMap<K, V> {
    public V remove(Object key) {
        return null;
    }
}
