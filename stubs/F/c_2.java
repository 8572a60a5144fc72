// Type-correct stand-in for AndroidX core's ActivityRecreator (package-private in the served library)
// named by RunnableDispatcher; only the fields that file reads.
package F;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class c_2 {
    public static Object a;
    public static Field b;
    public static Field c;
    public static Method d;
    public static Method e;
    public static Method f;
    public static final Handler g = new Handler(Looper.getMainLooper());
}
