// Type-correct stand-in for an InMobi SDK internal type named by ClickDispatcher; only the members that file calls.
package com.inmobi.media;

public class N6 {
    public static void a(N6 target, android.view.View view) {}
}
