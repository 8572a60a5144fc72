// Type-correct stand-in for AndroidX core's ActivityRecreator tasks (private in the served library) named
// by RunnableDispatcher; only its constructor.
package f3;

public final class b_2 implements Runnable {
    public b_2(int kind, Object first, Object second) {}

    @Override
    public void run() {}
}
