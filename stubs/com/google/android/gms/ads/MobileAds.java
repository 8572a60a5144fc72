// Stand-in for Google Mobile Ads' MobileAds (the SDK entry point): initialize reports done through
// the listener on the main looper. Holds the test hook that makes ad loads fail.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    private static LoadAdError loadError;
    /** Read by tests: how many times initialize was called in this process. */
    public static int initializeCalls;

    private MobileAds() {}

    public static void initialize(Context context) {
        initialize(context, null);
    }

    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializeCalls++;
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationComplete(new InitializationStatus() {}));
        }
    }

    /** Test hook: every later ad load fails with this error; null makes loads succeed again. */
    public static void failLoadsForTest(LoadAdError error) {
        loadError = error;
    }

    /** The stand-in loaders ask this: the error a load fails with, or null when it loads. */
    public static LoadAdError loadErrorForStandIn() {
        return loadError;
    }
}
