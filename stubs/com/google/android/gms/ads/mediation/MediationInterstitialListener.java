// Stand-in for Google Mobile Ads' MediationInterstitialListener: how a mediation adapter reports an
// interstitial opened or closed (the adapter is passed as the AbstractAdViewAdapter the code uses).
package com.google.android.gms.ads.mediation;

import com.google.ads.mediation.AbstractAdViewAdapter;

public interface MediationInterstitialListener {
    void onAdOpened(AbstractAdViewAdapter adapter);

    void onAdClosed(AbstractAdViewAdapter adapter);
}
