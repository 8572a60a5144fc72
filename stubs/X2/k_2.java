// Type-correct stand-in for Material's dropdown-menu end-icon delegate (package-private in the served
// library) named by ClickDispatcher; only the member that file calls.
package X2;

public class k_2 {
    public void u() {}
}
