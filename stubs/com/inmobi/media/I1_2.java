// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class I1_2 {
    public static void a(I1_2 target) {}
}
