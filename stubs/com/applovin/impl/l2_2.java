// Type-correct stand-in for an AppLovin SDK internal type named by TaskRunnable; only the members that file calls.
package com.applovin.impl;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRequestListener;
import com.applovin.mediation.MaxAdRevenueListener;

public class l2_2 {
    public static void A(boolean flag, MaxAdRevenueListener listener, MaxAd ad) {}

    public static void H(boolean flag, MaxAdRequestListener listener, String adUnitId) {}
}
