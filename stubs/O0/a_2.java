// Stands in for androidx.viewbinding.ViewBinding (the ViewBinding runtime's interface).
package O0;

import android.view.View;

public interface a_2 {
    View getRoot();
}
