// Type-correct stand-in for an InMobi SDK internal type named by ClickDispatcher; only the members that file calls.
package com.inmobi.media;

public class l8 {
    public static void a(l8 target, android.view.View view) {}
}
