package com.veldelix.shipfinder.shiptracker.marine.ui.fragment;

import android.os.Bundle;

import androidx.lifecycle.u_2;

import interstitial.AdClosedListener;

import kotlinx.coroutines.a_2;

/**
 * Continues navigation in HomeFragment once an interstitial ad is closed;
 * the mode selects which continuation is launched.
 */
public final class HomeAdClosedListener implements AdClosedListener {
    public final HomeFragment fragment;
    public final int position;
    public final Bundle arguments;
    public final int mode;

    public HomeAdClosedListener(HomeFragment fragment, int position, Bundle arguments, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
        this.arguments = arguments;
    }

    @Override
    public final void onAdClosed() {
        // Only mode 0 selects the first showWithAds continuation; every other value, negative ones
        // included, selects the second. Both receive the same fragment, position and arguments.
        switch (this.mode) {
            case 0:
                a_2.f(u_2.f(this.fragment), null, new HomeFragment$showWithAds$1$onAdClosed$1(this.fragment, this.position, this.arguments, null), 3);
                break;
            default:
                a_2.f(u_2.f(this.fragment), null, new HomeFragment$showWithAds$2$onAdClosed$1(this.fragment, this.position, this.arguments, null), 3);
                break;
        }
    }
}
