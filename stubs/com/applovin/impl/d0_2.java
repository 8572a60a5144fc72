// Type-correct stand-in for an AppLovin SDK internal type named by TaskRunnable; only the member that file calls.
package com.applovin.impl;

public class d0_2 {
    public static void a(d0_2 target, boolean flag, Runnable next) {}
}
