package com.veldelix.shipfinder.shiptracker.marine.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwnerKt;

import interstitial.AdClosedListener;

import kotlinx.coroutines.BuildersKt;

/**
 * Continues navigation in HomeFragment once an interstitial ad is closed;
 * the mode selects which continuation is launched.
 */
public final class HomeAdClosedListener implements AdClosedListener {
    public final HomeFragment fragment;
    public final int destId;
    public final Bundle arguments;
    public final int mode;

    public HomeAdClosedListener(HomeFragment fragment, int destId, Bundle arguments, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.destId = destId;
        this.arguments = arguments;
    }

    @Override
    public final void onAdClosed() {
        // Only mode 0 selects the first showWithAds continuation; every other value, negative ones
        // included, selects the second. Both receive the same fragment, destId and arguments.
        switch (this.mode) {
            case 0:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeLoadedAdNavigationKt.navigateAfterLoadedAd(this.fragment, this.destId, this.arguments, continuation));
                break;
            default:
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> HomeNoAdNavigationKt.navigateWithoutLoadedAd(this.fragment, this.destId, this.arguments, continuation));
                break;
        }
    }
}
