// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (the AdMob mediation adapter base): only
// its type is used, as the adapter a mediation listener is told about.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {}
