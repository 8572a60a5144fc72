// Type-correct stand-in for the AppLovin SDK's MaxAdRevenueListener; TaskRunnable only passes it on.
package com.applovin.mediation;

public interface MaxAdRevenueListener {}
