// Stand-in for Google Mobile Ads' NativeAd: a plain ad with a headline, a body, a call to action and
// a grey icon; destroy marks it destroyed.
package com.google.android.gms.ads.nativead;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

public class NativeAd {
    private boolean destroyed;

    public String getHeadline() {
        return "Stand-in ad headline";
    }

    public String getBody() {
        return "Stand-in ad body";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        Drawable drawable = new ColorDrawable(Color.GRAY);
        return new Image() {
            @Override
            public Drawable getDrawable() {
                return drawable;
            }
        };
    }

    public void destroy() {
        destroyed = true;
    }

    /** Read by tests: whether destroy was called. */
    public boolean isDestroyedForTest() {
        return destroyed;
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }
}
