// Type-correct stand-in for an InMobi SDK internal type named by PixelCopyListener; only the members that file calls.
package com.inmobi.media;

public class y9 {
    public static void a(kotlin.jvm.internal.Ref.BooleanRef resultFlag, y9 sink, int copyResult) {}
}
