// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class M0_2 {
    public static void a(M0_2 target) {}
}
