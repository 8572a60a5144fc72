// Type-correct stand-in for Material's SideSheetBehavior.StateSettlingTracker (private in the served
// library) named by RunnableDispatcher; only the members that file uses.
package B2;

public class j_2 {
    public boolean c;
    public Object e;
    public int b;

    public void a(int targetState) {}
}
