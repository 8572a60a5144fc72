// Type-correct stand-in for Firebase Performance's PerfSession, named by ParcelCreator; only its constructor.
package com.google.firebase.perf.session;

import android.os.Parcel;

public class PerfSession {
    public PerfSession(Parcel source) {}
}
