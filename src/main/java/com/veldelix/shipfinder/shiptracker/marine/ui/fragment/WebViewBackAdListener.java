package com.veldelix.shipfinder.shiptracker.marine.ui.fragment;

import androidx.lifecycle.LifecycleOwnerKt;

import interstitial.AdClosedListener;

import kotlinx.coroutines.BuildersKt;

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
        // onAdClosed does not navigate itself; it launches navigateBackAfterAdClosed in the
        // fragment's lifecycleScope and returns.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> WebViewBackAdClosedKt.navigateBackAfterAdClosed(this.fragment, continuation));
    }
}
