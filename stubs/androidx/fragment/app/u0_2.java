// Type-correct stand-in for fragment's SpecialEffectsController.Operation (internal in the served
// library) named by TaskRunnable; only the field that file reads.
package androidx.fragment.app;

public class u0_2 {
    public Fragment c;
}
