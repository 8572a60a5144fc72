// Type-correct stand-in for an InMobi SDK internal type named by ClickDispatcher; only the members that file calls.
package com.inmobi.media;

public class i2_2 {
    public static void a(i2_2 target, android.view.View view) {}
}
