package com.veldelix.shipfinder.shiptracker.marine.ui.fragment;

import androidx.lifecycle.u_2;

import interstitial.AdClosedListener;

import kotlinx.coroutines.a_2;

/**
 * Navigates back from WebViewFragment once an interstitial ad is closed.
 */
public final class WebViewBackAdListener implements AdClosedListener {
    public final WebViewFragment fragment;

    public WebViewBackAdListener(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAdClosed() {
        // onAdClosed does not navigate itself; it passes the moveBack continuation to a_2.f and
        // returns.
        a_2.f(u_2.f(this.fragment), null, new WebViewFragment$moveBack$1$onAdClosed$1(this.fragment, null), 3);
    }
}
