// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class d1_2 {
    public static void b(k_2 target) {}
    public static void b(String value) {}
}
