// Stands in for an internal AppLovin SDK class (com.applovin.impl.s1_2) whose click handler
// OnBoardingClickListener's non-zero kinds forward to; only the called member.
package com.applovin.impl;

import android.app.Activity;
import android.view.View;

import com.applovin.impl.sdk.j_2;

public class s1_2 {
    /** Handles a click on one of the SDK's views; the stand-in does nothing. */
    public static void T(s1_2 owner, Activity activity, j_2 sdk, View view) {
    }
}
