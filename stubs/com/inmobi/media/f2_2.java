// Type-correct stand-in for an InMobi SDK internal type named by TaskRunnable; only the members that file calls.
package com.inmobi.media;

public class f2_2 {
    public static void c(String value, boolean flag, L4_2 target) {}
}
