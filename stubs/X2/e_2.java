// Type-correct stand-in for a Material text-field end-icon delegate (package-private in the served
// library) named by ClickDispatcher; only the members that file uses.
package X2;

import android.widget.EditText;

public class e_2 {
    public EditText i;

    public void q() {}
}
