// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class Kc {
    public static void a(Kc target) {}
}
