// Type-correct stand-in for a Firebase Messaging internal type (its preferences helper) named by
// TaskRunnable; only the member that file calls.
package g3;

import android.content.Context;
import android.content.SharedPreferences;

public final class b_2 {
    public static SharedPreferences Z(Context context) {
        return context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
    }
}
