// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class J2_2 {
    public static void a(J2_2 target) {}
}
