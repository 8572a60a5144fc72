// Shared part of the Google Mobile Ads stand-ins InterstitialAd and AppOpenAd: the load answer on the
// main looper (a plain ad, or the error set by MobileAds.failLoadsForTest), and show, which reports
// shown, impression, then dismissed to the FullScreenContentCallback, each on the main looper. An ad
// shows once.
package com.google.android.gms.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public abstract class FullScreenAd {
    private FullScreenContentCallback fullScreenContentCallback;
    private boolean shown;

    protected static <T extends FullScreenAd> void answerLoad(AdLoadCallback<T> callback, T ad) {
        LoadAdError error = MobileAds.loadErrorForStandIn();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (error != null) {
                callback.onAdFailedToLoad(error);
            } else {
                callback.onAdLoaded(ad);
            }
        });
    }

    public FullScreenContentCallback getFullScreenContentCallback() {
        return fullScreenContentCallback;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** The callback is read when each event runs, so one set right after show still gets them. */
    public void show(Activity activity) {
        Handler main = new Handler(Looper.getMainLooper());
        if (shown) {
            main.post(() -> {
                FullScreenContentCallback cb = fullScreenContentCallback;
                if (cb != null) cb.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", "com.google.android.gms.ads"));
            });
            return;
        }
        shown = true;
        main.post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb != null) {
                cb.onAdShowedFullScreenContent();
                cb.onAdImpression();
            }
        });
        main.post(() -> {
            FullScreenContentCallback cb = fullScreenContentCallback;
            if (cb != null) cb.onAdDismissedFullScreenContent();
        });
    }
}
