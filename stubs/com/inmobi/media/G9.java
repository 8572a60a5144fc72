// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only the members that file calls.
package com.inmobi.media;

public class G9 {
    public static void b(org.json.JSONObject json) {}
}
