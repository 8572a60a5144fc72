// Type-correct stand-in for Firebase Performance's Trace, named by ParcelCreator; only its constructor.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Trace {
    public Trace(Parcel source, boolean isDataOnly) {}
}
