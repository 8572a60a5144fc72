// Stand-in for Google Mobile Ads' AppOpenAd: loads and shows as FullScreenAd says.
package com.google.android.gms.ads.appopen;

import android.content.Context;
import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenAd;

public class AppOpenAd extends FullScreenAd {
    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        answerLoad(callback, new AppOpenAd());
    }

    /** Stand-in for AppOpenAd.AppOpenAdLoadCallback: told the loaded AppOpenAd or the load error. */
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {}
}
