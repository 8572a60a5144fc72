// Type-correct stand-in for an InMobi SDK internal type named by ClickHandler; only its type is used.
package com.inmobi.media;

public class l7 {
}
