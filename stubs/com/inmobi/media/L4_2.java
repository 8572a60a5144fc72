// Type-correct stand-in for an InMobi SDK internal type named by TaskRunnable; only its type is used.
package com.inmobi.media;

public class L4_2 {
}
