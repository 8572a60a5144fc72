// Type-correct stand-in for the AppLovin SDK's MaxAd; TaskRunnable only passes it on.
package com.applovin.mediation;

public interface MaxAd {}
