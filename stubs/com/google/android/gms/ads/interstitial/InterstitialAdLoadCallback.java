// Stand-in for Google Mobile Ads' InterstitialAdLoadCallback: told the loaded InterstitialAd or the load error.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.AdLoadCallback;

public abstract class InterstitialAdLoadCallback extends AdLoadCallback<InterstitialAd> {}
