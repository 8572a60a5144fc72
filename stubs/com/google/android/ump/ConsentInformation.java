// Stand-in for the User Messaging Platform's ConsentInformation: the consent info update succeeds
// on the main looper, consent is not required, and ads may be requested after it.
package com.google.android.ump;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class ConsentInformation {
    private boolean updated;

    ConsentInformation() {}

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess, OnConsentInfoUpdateFailureListener onFailure) {
        new Handler(Looper.getMainLooper()).post(() -> {
            updated = true;
            onSuccess.onConsentInfoUpdateSuccess();
        });
    }

    public boolean canRequestAds() {
        return updated;
    }

    public boolean isConsentFormAvailable() {
        return false;
    }

    /** ConsentStatus: UNKNOWN (0) before the update, NOT_REQUIRED (1) after it. */
    public int getConsentStatus() {
        return updated ? ConsentStatus.NOT_REQUIRED : ConsentStatus.UNKNOWN;
    }

    /** Forgets the update (real API; tests use it to start from a fresh process state). */
    public void reset() {
        updated = false;
    }

    public @interface ConsentStatus {
        int UNKNOWN = 0;
        int NOT_REQUIRED = 1;
    }

    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError error);
    }
}
