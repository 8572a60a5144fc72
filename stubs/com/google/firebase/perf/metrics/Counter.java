// Type-correct stand-in for Firebase Performance's Counter, named by ParcelCreator; only its constructor.
package com.google.firebase.perf.metrics;

import android.os.Parcel;

public class Counter {
    public Counter(Parcel source) {}
}
