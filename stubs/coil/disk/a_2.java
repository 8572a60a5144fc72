// Stands in for coil's internal disk LRU cache (coil.disk.DiskLruCache), as CallbackAdapter kind 5
// names it: k is its "journal has write errors" flag.
package coil.disk;

public final class a_2 {
    public boolean k;
}
