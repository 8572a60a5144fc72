// Type-correct stand-in for a Material internal type named by ClickHandler; only the member that file
// calls.
package W2;

public class h {
    public void a(int value) {}
}
