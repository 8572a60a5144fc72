// Type-correct stand-in for an InMobi SDK internal type named by ClickHandler; only the members that file calls.
package com.inmobi.media;

public class L7 {
    public static void a(L7 target, l7 item, android.view.View view) {}
}
