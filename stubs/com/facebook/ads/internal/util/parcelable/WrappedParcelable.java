// Type-correct stand-in for a Facebook Audience Network internal type named by ParcelCreator; only its
// constructor.
package com.facebook.ads.internal.util.parcelable;

import android.os.Parcel;

public class WrappedParcelable {
    public WrappedParcelable(Parcel source) {}
}
