// Stand-in for the User Messaging Platform's ConsentForm: only its dismissed callback is used
// (the stand-in never shows a form).
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
