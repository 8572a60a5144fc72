// Type-correct stand-in for an InMobi SDK internal type named by RunnableDispatcher; only its type is used.
package com.inmobi.media;

public class m0_2 {
}
