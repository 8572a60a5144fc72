// Type-correct stand-in for the AppLovin SDK's MaxAdRequestListener; TaskRunnable only passes it on.
package com.applovin.mediation;

public interface MaxAdRequestListener {}
