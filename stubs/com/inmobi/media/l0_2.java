// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class l0_2 {
    public static void a(m0_2 target) {}
}
