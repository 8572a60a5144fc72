// Type-correct stand-in for an InMobi SDK internal type named by TaskRunnable; only the members that file calls.
package com.inmobi.media;

public class K6_2 {
    public static void a(K6_2 target, M6_2 other, boolean flag) {}
}
