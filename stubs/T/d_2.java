// Type-correct stand-in for a Firebase Messaging internal type (its notification-delegate helper) named by
// TaskRunnable; only the members that file calls.
package T;

import android.app.NotificationManager;

public final class d_2 {
    public static void l(NotificationManager manager) {}

    public static void z(NotificationManager manager) {}
}
