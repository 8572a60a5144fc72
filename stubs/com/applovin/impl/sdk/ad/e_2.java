// Type-correct stand-in for an AppLovin SDK internal type named by TaskCallbackHandler; only the field it reads.
package com.applovin.impl.sdk.ad;

public class e_2 {
    public int a;
}
