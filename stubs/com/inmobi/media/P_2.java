// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class P_2 {
    public static void a(c_2 target) {}
    public static void b(d_2 target) {}
}
