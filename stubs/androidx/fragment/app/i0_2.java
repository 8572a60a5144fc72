// Type-correct stand-in for fragment's FragmentTransition (internal in the served library) named by
// TaskRunnable; only the field that file reads.
package androidx.fragment.app;

public final class i0_2 {
    public static Object a;
}
